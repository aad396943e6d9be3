/*
 * Binds one RxJava 1 request to a loading dialog through ProgressDialogHandler messages. onStart
 * posts a show message, and onCompleted or onError posts a dismiss. Items and errors are forwarded
 * to the listener. The handler receives this object as its cancel listener.
 */
package com.pritator.hlj.register.network.subscribers;

import android.content.Context;

import com.pritator.hlj.register.network.progress.ProgressCancelListener;
import com.pritator.hlj.register.network.progress.ProgressDialogHandler;

import rx.Subscriber;

/**
 * Hands a request's reply to its SubscriberResultListener and shows the loading dialog while it runs.
 * Cancelling the dialog, where it is cancelable, unsubscribes the request.
 */
public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    private final SubscriberResultListener<T> mListener;
    private final ProgressDialogHandler mProgressDialogHandler;

    public ProgressSubscriber(Context context, SubscriberResultListener<T> listener) {
        // The short forms are not cancelable and carry no loading tip.
        this(false, null, context, listener);
    }

    public ProgressSubscriber(boolean cancelable, Context context, SubscriberResultListener<T> listener) {
        this(cancelable, null, context, listener);
    }

    public ProgressSubscriber(boolean cancelable, Object loadTip, Context context, SubscriberResultListener<T> listener) {
        mListener = listener;
        mProgressDialogHandler = new ProgressDialogHandler(context, loadTip, true, this, cancelable);
    }

    @Override
    public void onStart() {
        // Runs on the subscribing thread when subscribe is called, before the request starts.
        mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
    }

    @Override
    public void onCompleted() {
        mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
    }

    @Override
    public void onError(Throwable e) {
        // The dismiss is posted before the listener's onErr runs. A cancel that unsubscribes leads
        // to neither onCompleted nor onError, so no dismiss is posted from here.
        mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
        mListener.onErr(e);
    }

    @Override
    public void onNext(T t) {
        mListener.onNext(t);
    }

    @Override
    public void onCancelProgress() {
        // The guard makes a second cancel do nothing.
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }
}
