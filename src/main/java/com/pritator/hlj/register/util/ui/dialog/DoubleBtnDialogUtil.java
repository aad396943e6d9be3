/*
 * Builds and shows the two-button dialog that follows a successful registration, and lets other
 * code read or dismiss it through one static reference. Both buttons cancel the dialog, close the
 * register activities through the host's MyBaseActivity hook, finish the host if it is an
 * InputUserNumberActivity, and log the stored number and name from Constants. The dialog is built
 * on the calling thread but shown through runOnUiThread, so the method can be called from a worker
 * thread.
 */
package com.pritator.hlj.register.util.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.pritator.hlj.register.R;
import com.pritator.hlj.register.ui.base.MyBaseActivity;
import com.pritator.hlj.register.ui.register.InputUserNumberActivity;
import com.pritator.hlj.register.util.LogUtil;
import com.pritator.hlj.register.util.constant.Constants;
import com.pritator.hlj.register.widget.dialog.DoubleDialog;

/**
 * 功能 双按钮Dialog的显示及跳转
 */
public class DoubleBtnDialogUtil {

    /**
     * 注册成功之后的dialog
     */
    private static DoubleDialog mDoubleDialog;

    /**
     * 获取mDoubleDialog
     */
    public static DoubleDialog getDoubleDialog() {
        return mDoubleDialog;
    }

    /**
     * 关闭Dialog
     */
    public static void dismissDoubleDialog() {
        if (mDoubleDialog != null)
            mDoubleDialog.dismiss();
    }

    /**
     * 注册成功之后的dialog
     */
    public static void showRegisterSuccessDialog(final Activity activity) {
        if (activity == null) {
            return;
        }

        View.OnClickListener leftListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The field is read when the button is clicked, so this cancels whichever dialog
                // is stored at that moment.
                if (mDoubleDialog != null) {
                    mDoubleDialog.cancel();
                }
                finishAllRegisterActivity(activity);
                finishInputUserNumberActivity(activity);
                LogUtil.INSTANCE.e(Constants.numberText + "");
                LogUtil.INSTANCE.e(Constants.name + "");// 用户名
            }
        };
        View.OnClickListener rightListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDoubleDialog != null) {
                    mDoubleDialog.cancel();
                }
                finishAllRegisterActivity(activity);
                finishInputUserNumberActivity(activity);
                LogUtil.INSTANCE.e(Constants.numberText + "");
                LogUtil.INSTANCE.e(Constants.name + "");// 用户名
            }
        };

        // String resource ids autobox to Integer, which DoubleDialog treats as resource ids when
        // it is shown; the icon is hidden for this dialog.
        mDoubleDialog = new DoubleDialog.Builder(activity)
                .setDailogContent(R.string.register_my_success)
                .isShowIcon(false)
                .setLeftButton(R.string.register_cancel, leftListener)
                .setRightButton(R.string.register_determine, rightListener)
                .build();

        // A destroyed activity cannot host a window, so in that case the dialog is built but never
        // shown.
        if (activity != null && !activity.isDestroyed()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mDoubleDialog != null) {
                        mDoubleDialog.show();
                    }
                }
            });
        }
    }

    private static void finishAllRegisterActivity(Activity activity) {
        // Only MyBaseActivity offers finishAllModuleRegisterActivity, so any other host is left
        // open.
        if (activity == null || !(activity instanceof MyBaseActivity)) {
            return;
        }
        LogUtil.INSTANCE.e(">>>>>>>>>>>>>> finishAllModuleRegisterActivity()");
        ((MyBaseActivity) activity).finishAllModuleRegisterActivity();
    }

    private static void finishInputUserNumberActivity(Activity activity) {
        // Hosts that are already finishing are skipped, so finish is not called on them a second
        // time.
        if (activity == null || activity.isFinishing() || !(activity instanceof InputUserNumberActivity)) {
            return;
        }
        activity.finish();
    }

}
