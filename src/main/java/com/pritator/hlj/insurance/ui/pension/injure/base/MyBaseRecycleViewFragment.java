/*
 * Abstract BaseRecycleViewFragment that makes list-based subclasses answer key-down events through
 * onKeyDown.
 */
package com.pritator.hlj.insurance.ui.pension.injure.base;

import android.view.KeyEvent;

import com.pritator.hlj.base.base.BaseRecycleViewFragment;

public abstract class MyBaseRecycleViewFragment extends BaseRecycleViewFragment{

    public abstract boolean onKeyDown(int keyCode, KeyEvent event);


}
