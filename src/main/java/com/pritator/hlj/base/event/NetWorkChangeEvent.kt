package com.pritator.hlj.base.event

/**
 * Posted on EventBus when the network comes back.
 */
class NetWorkChangeEvent(val type: Int)
