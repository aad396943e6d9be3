package com.pritator.hlj.base.event

/**
 * Posted on EventBus when the card number or photo of the user changed.
 */
class UpdatePicAndNOEvent(val message: String)
