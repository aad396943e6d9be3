/*
 * Callback run when the user cancels a progress dialog.
 */
package com.pritator.hlj.register.network.progress;

/**
 * 描述：回调接口
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}
