/*
 * Abstract base for the mail screens. It creates one LongDistanceMailingPresenter bound to this
 * view in onCreate, and it dismisses the loading dialog in both result callbacks. Subclasses
 * override the callbacks and call super first.
 */
package com.pritator.hlj.card.ui.mail;

import android.os.Bundle;

import com.pritator.hlj.base.base.BaseActivity;
import com.pritator.hlj.card.mvp.mail.LongDistanceMailingContract;
import com.pritator.hlj.card.mvp.mail.LongDistanceMailingPresenter;

import org.jetbrains.annotations.Nullable;

public abstract class BaseMailActivity extends BaseActivity implements LongDistanceMailingContract.View {

    protected LongDistanceMailingContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists only after this runs, so subclasses must use it after their own
        // super.onCreate call.
        if (presenter == null) {
            presenter = new LongDistanceMailingPresenter(BaseMailActivity.this);
        }
    }

    @Override
    public void onCallFail(Throwable throwable) {
        dismissLoadingDialog();
    }

    @Override
    public  <T> void onCallSuccess(T t) {
        dismissLoadingDialog();
    }
}
