/*
 * Shows a one-button failure dialog on the activity currently at the top of BaseActivityCollector,
 * and a static field keeps at most one such dialog alive. showFailedDialog dismisses the previous
 * dialog, turns its message argument into text, builds the dialog and posts the show call to the
 * UI thread. If showing throws, the text is shown as a toast instead when the host is a
 * MyBaseActivity. The getter and dismissSingleDialog act on whatever dialog the last call stored.
 */
package com.pritator.hlj.register.util.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.pritator.hlj.base.collector.BaseActivityCollector;
import com.pritator.hlj.register.R;
import com.pritator.hlj.register.ui.base.MyBaseActivity;
import com.pritator.hlj.register.util.LogUtil;
import com.pritator.hlj.register.widget.dialog.SingleDialog;

/**
 * 功能 注册失败dialog弹出
 */
public class SingleBtnDialogUtil {


    /**
     * 单按钮Dialog
     */
    private static SingleDialog mSingleDialog;

    /**
     * 获取单按钮Dialog
     */
    public static SingleDialog getSingleDialog() {
        return mSingleDialog;
    }


    /**
     * 关闭Dialog
     */
    public static void dismissSingleDialog() {
        if (mSingleDialog != null)
            mSingleDialog.dismiss();
    }

    /**
     * 失败之后的dialog，显示在栈顶Activity上
     */
    public static void showFailedDialog(Object showText, Activity activity) {
        // The dialog is attached to the top activity from the collector.
        Activity hostActivity = BaseActivityCollector.getTopActivity();
        // Dismissing first keeps at most one failure dialog on screen.
        if (mSingleDialog != null) {
            mSingleDialog.dismiss();
            mSingleDialog = null;
            LogUtil.INSTANCE.e("SingleBtnDialogUtil  0");
        }
        LogUtil.INSTANCE.e("SingleBtnDialogUtil  1");
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the static field at click time, so it dismisses the dialog stored then.
                mSingleDialog.dismiss();
            }
        };
        // With no top activity nothing is built or shown, but the old dialog has already been
        // closed above.
        if (hostActivity == null) {
            return;
        }
        // Any object becomes text through toString, so an Integer such as 42 shows as "42" and is
        // not looked up as a resource; null falls back to the generic failure string.
        String msg = showText == null ? hostActivity.getString(R.string.register_failed) : showText.toString();
        LogUtil.INSTANCE.e("SingleBtnDialogUtil  2");
        // Only a message equal to the localized sign-failure text gets this explicit dismiss
        // listener; other messages are built without a click listener.
        if (msg.equals(hostActivity.getString(R.string.register_sign_fail))) {
            mSingleDialog = new SingleDialog.Builder(hostActivity)
                    .setDailogContent(msg)
                    .setPositiveButtonText(R.string.register_determine)
                    .setPositiveClickListener(clickListener)
                    .build();
            LogUtil.INSTANCE.e("SingleBtnDialogUtil  3");
        } else {
            mSingleDialog = new SingleDialog.Builder(hostActivity)
                    .setDailogContent(msg)
                    .setPositiveButtonText(R.string.register_determine)
                    .build();
             LogUtil.INSTANCE.e("SingleBtnDialogUtil  4");
        }
         LogUtil.INSTANCE.e("SingleBtnDialogUtil  5");
        if (hostActivity != null) {
            LogUtil.INSTANCE.e("SingleBtnDialogUtil  6");
            // The top activity is read again because it can change after the first read; the host
            // is used only when this read returns null.
            Activity topActivity = BaseActivityCollector.getTopActivity();
            if (topActivity != null) {
                topActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Showing can throw if the host can no longer display a window, and this
                        // catch keeps that from crashing the UI thread.
                        try {
                            mSingleDialog.show();
                            LogUtil.INSTANCE.e("SingleBtnDialogUtil  mSingleDialog.show()");
                        } catch (Exception e) {
                            LogUtil.INSTANCE.e(e);
                            // 弹框显示失败时用Toast显示
                            if (msg != null && hostActivity != null && hostActivity instanceof MyBaseActivity) {
                                ((MyBaseActivity) hostActivity).showToast(msg.toString());
                            }
                        }
                    }
                });
            } else {
                // Same show with a toast fallback as above, run on the host's UI thread.
                hostActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mSingleDialog.show();
                            LogUtil.INSTANCE.e("SingleBtnDialogUtil  mSingleDialog.show()");
                        } catch (Exception e) {
                            LogUtil.INSTANCE.e(e);
                            // 弹框显示失败时用Toast显示
                            if (msg != null && hostActivity != null && hostActivity instanceof MyBaseActivity) {
                                ((MyBaseActivity) hostActivity).showToast(msg.toString());
                            }
                        }
                    }
                });
            }
        }

    }


}
