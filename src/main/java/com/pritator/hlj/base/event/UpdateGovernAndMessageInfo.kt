package com.pritator.hlj.base.event

/**
 * Posted on EventBus when the login state changes, so the notice lists reload.
 */
class UpdateGovernAndMessageInfo(val message: String)
