package com.pritator.hlj.base.event

/**
 * Posted on EventBus when the user signs out (true) or in (false).
 */
class SignOutEvent(val isSignOut: Boolean)
