package com.pritator.hlj.electronic.card.bean

/**
 * The card SDK's onSceneResult message: the busiSeq of a passed password check.
 */
class onSceneResultBean {
    var busiSeq: String? = null
}
