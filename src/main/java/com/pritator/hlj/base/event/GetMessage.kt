package com.pritator.hlj.base.event

/**
 * Posted on EventBus with the number of unread messages (0 clears the badge).
 */
class GetMessage(val size: Int)
