/*
 * Sends message update and delete requests through the shared OkGoManager instance and routes each
 * outcome to the matching View callback, along with the caller's id and position lists. When an
 * Activity is present, view calls run on its UI thread.
 */
package com.pritator.hlj.mine.mvp.message;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.pritator.hlj.base.listener.OkGoRequestCallback;
import com.pritator.hlj.base.utils.OkGoManager;

import java.util.LinkedList;

public class MessagePresenter implements MessageContract.Presenter {
    /**
     * Both fields are set only in the constructor. mView must be non-null because every callback
     * calls it, while mActivity may be null.
     */
    private MessageContract.View mView;
    private Activity mActivity;

    public MessagePresenter(MessageContract.View view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    @Override
    public <T> void updateMessage(Object param, String URL, Class<T> clazz, final LinkedList<String> idList, final LinkedList<Integer> adapterPositionLis) {
        // The method returns right after handing off the request. The view learns the result only
        // through this callback, which receives the same idList and adapterPositionLis references.
        OkGoManager.Companion.getInstance().okGoRequestManage(URL, param, clazz, new OkGoRequestCallback<T>() {
            @Override
            public void onSuccess(final T entity) {
                if (mActivity != null) {
                    // runOnUiThread runs the Runnable at once when already on the main thread and
                    // otherwise posts it there, so the view may update widgets.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.onUpdateSuccess(entity, idList, adapterPositionLis);
                        }
                    });
                } else {
                    // Without an activity, the view is called on whichever thread invoked this
                    // callback.
                    mView.onUpdateSuccess(entity, idList, adapterPositionLis);
                }
            }

            @Override
            public void onError(@Nullable final Throwable e) {
                if (mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.onUpdateFail(e);
                        }
                    });
                } else {
                    mView.onUpdateFail(e);
                }
            }
        });
    }

    @Override
    public <T> void deleteMessage(Object param, String URL, Class<T> clazz, final LinkedList<String> idList, final LinkedList<Integer> adapterPositionLis) {
        // This follows the same flow as updateMessage but ends in onDeleteSuccess or onDeleteFail.
        OkGoManager.Companion.getInstance().okGoRequestManage(URL, param, clazz, new OkGoRequestCallback<T>() {
            @Override
            public void onSuccess(final T entity) {
                if (mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.onDeleteSuccess(entity, idList, adapterPositionLis);
                        }
                    });
                } else {
                    mView.onDeleteSuccess(entity, idList, adapterPositionLis);
                }
            }

            @Override
            public void onError(@Nullable final Throwable e) {
                if (mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.onDeleteFail(e);
                        }
                    });
                } else {
                    mView.onDeleteFail(e);
                }
            }
        });
    }
}
