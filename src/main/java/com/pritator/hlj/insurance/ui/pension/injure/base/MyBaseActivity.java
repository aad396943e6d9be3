/*
 * Base activity for the work-injury screens. It registers each instance with BaseActivityCollector in
 * onCreate and removes it in onDestroy, and keeps a login bean and a Handler in static fields
 * shared by all instances. Its toast helpers post to the UI thread, so callers on any thread can
 * use them.
 */
package com.pritator.hlj.insurance.ui.pension.injure.base;

import android.os.Bundle;
import android.os.Handler;

import com.pritator.hlj.base.base.BaseActivity;
import com.pritator.hlj.base.utils.ToastUtils;
import com.pritator.hlj.base.collector.BaseActivityCollector;
import com.pritator.hlj.login.bean.UserLoginEntity;

import org.jetbrains.annotations.Nullable;

/**
 * activity的基类
 */
public abstract class MyBaseActivity extends BaseActivity {
    public static final String TITLE_NAME = "titleName";
    public static final String URL_WEB = "url_web";
    public static UserLoginEntity.LoginBean loginBean;
    /**
     * Each onCreate replaces this with a new Handler made on the UI thread, so it always belongs
     * to the most recently created activity.
     */
    public static Handler myHandler;

    public void myFinish() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivityCollector.addActivity(this);
        myHandler = new Handler();
    }

    /**
     * 显示 Toast 消息
     *
     * @param resId resId
     */
    public void showToast(final int resId) {
        // runOnUiThread lets background callbacks show the toast without switching threads
        // themselves.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.INSTANCE.showGravityLongToast(MyBaseActivity.this, getString(resId));

            }
        });
    }

    /**
     * 显示 Toast 消息
     *
     * @param resId resId
     */
    public void showToast(final String resId) {
        // A null message is dropped without any toast.
        if (resId != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.INSTANCE.showGravityLongToast(MyBaseActivity.this, resId);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate, so the collector holds only activities that
        // have not been destroyed.
        BaseActivityCollector.removeActivity(this);
    }
}
