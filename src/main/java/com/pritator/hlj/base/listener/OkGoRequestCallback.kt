package com.pritator.hlj.base.listener

/**
 * Result of a request sent through OkGoManager, delivered on the main thread.
 */
abstract class OkGoRequestCallback<T> {

    abstract fun onSuccess(t: T)

    abstract fun onError(throwable: Throwable?)
}
