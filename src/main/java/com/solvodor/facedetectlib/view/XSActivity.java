/*
 * Base Activity for screens that need Android version checks, an immersive status bar, a
 * yes/cancel alert, and a wait dialog. One ProgressDialog is kept per activity: it is created the
 * first time it is shown, reused with new text on later calls, and hidden by
 * dismissProgressDialog.
 */
package com.solvodor.facedetectlib.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class XSActivity extends Activity {

    private ProgressDialog progressDialog = null; // 等待消息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static boolean hasKitKat() {
        /** 判断安卓版本是否不低于 kitkat */
        return Build.VERSION.SDK_INT >= 19;
    }

    public static boolean hasLollipop() {
        /** 判断安卓版本是否不低于 lollipop */
        return Build.VERSION.SDK_INT >= 21;
    }

    /**
     * API 19–20 gets a translucent status bar and API 21+ gets a transparent one drawn under the
     * layout; with false or below API 19 nothing changes.
     */
    protected void setImmersiveStatusBar(boolean isFullScreen) {
        if (isFullScreen) {
            if (hasKitKat() && !hasLollipop()) {
                // 将状态栏设置成透明色
                WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
            }
            /**
             * 5.0版本沉浸式状态 如果UI不是layoutparent，建议把UI改为layoutparent，不然对沉浸效果会有影响
             */
            else if (hasLollipop()) {
                // On Lollipop and later the layout extends under the status bar, which is drawn
                // transparent; the translucent flag is cleared.
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE
                // keeps the reported insets steady.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                // setStatusBarColor only takes effect while the window draws system bar
                // backgrounds and the translucent flag is cleared.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(android.graphics.Color.TRANSPARENT);

            }
        }
    }

    /**
     * The positive button runs onYes; the neutral button has no listener, so it only closes the
     * dialog.
     */
    protected void showAlert(String msg, Context context, DialogInterface.OnClickListener onYes) {
        new AlertDialog.Builder(context).setMessage(msg).setPositiveButton("确定", onYes)
                .setNeutralButton("取消", null).create().show();
    }

    protected void showProgressDialog() {
        showProgressDialog(null, "通讯中...");
    }

    /**
     * A null or empty message shows nothing, unlike the no-argument version.
     */
    protected void showProgressDialog(String proce) {
        if (proce != null && !proce.isEmpty()) {
            showProgressDialog(null, proce);
        }
    }

    /**
     * 显示 进展提示消息
     *
     * @param title
     * @param msg
     */
    protected void showProgressDialog(String title, String msg) {
        // Reused across calls, so a title set earlier stays when a later call passes none.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        if (title != null && !title.isEmpty()) {
            progressDialog.setTitle(title);
        }
        progressDialog.setMessage(msg);

        progressDialog.show();
    }

    /**
     * 让正在等待的界面消失
     */
    protected void dismissProgressDialog() {
        // Before any show there is no dialog, so this returns; the dialog object is kept for later
        // shows.
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
    }
}
