/*
 * Abstract BaseFragment that makes every subclass answer key-down events through onKeyDown.
 */
package com.pritator.hlj.insurance.ui.pension.injure.base;

import android.view.KeyEvent;

import com.pritator.hlj.base.base.BaseFragment;

/**
 * fragment的基类
 */
public abstract class MyBaseFragment extends BaseFragment {
    public abstract boolean onKeyDown(int keyCode, KeyEvent event);
}
