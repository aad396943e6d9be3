package com.pritator.hlj.base.listener

/**
 * Closes the screen that reported a result (and the card SDK's pages over it).
 */
interface IClose {

    fun close()
}
