package com.pritator.hlj.base.listener

/**
 * Told when the electronic card's password check hands back a busiSeq.
 */
interface IElectroniccard {

    fun afterSceneResult(data: String?, busiSeq: String?)
}
