package com.pritator.hlj.base.event

/**
 * Posted on EventBus after an automatic login, so the main screen shows its home page.
 */
class MainLoginSuccessFace(val message: String)
