package com.pritator.hlj.base.event

/**
 * Posted on EventBus with the news id of the hot-info entry.
 */
class HotInfoEvent(val infoId: String)
