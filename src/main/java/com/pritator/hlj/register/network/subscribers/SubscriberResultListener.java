/*
 * Callback contract receiving either an error or a value of type T.
 */
package com.pritator.hlj.register.network.subscribers;

public interface SubscriberResultListener<T> {

    void onErr(Throwable e);

    void onNext(T t);
}
