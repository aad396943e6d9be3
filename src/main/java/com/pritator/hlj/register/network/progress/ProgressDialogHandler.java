/*
 * Handler that shows or hides a loading ProgressDialog in response to SHOW_PROGRESS_DIALOG and
 * DISMISS_PROGRESS_DIALOG messages. The constructor fixes the context, tip, visibility and cancel
 * behaviour. Each show message first dismisses any dialog held in pd, then builds a new one with
 * the loading layout and tip text. If showing throws, the tip's text is shown as a toast instead,
 * provided the context is a MyBaseActivity. A cancelable dialog reports back-key cancellation
 * through the ProgressCancelListener.
 */
package com.pritator.hlj.register.network.progress;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pritator.hlj.base.collector.BaseActivityCollector;
import com.pritator.hlj.register.R;
import com.pritator.hlj.register.ui.base.MyBaseActivity;
import com.pritator.hlj.register.util.LogUtil;

/**
 * 描述：Handler 主要用于加载需要加载的dialog
 */
public class ProgressDialogHandler extends Handler {
    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private ProgressCancelListener mProgressCancelListener;
    /**
     * When false, show messages do nothing, though dismiss messages still act.
     */
    private boolean mIsShowDialog;  //是否显示dialog

    private boolean mCancelable; //控制返回键是否影响dialog
    private Context mContext;
    /**
     * Either a string resource id (Integer) or a CharSequence, as handled by loadContent.
     */
    private Object mTvLoadTipObj;
    private ProgressDialog pd;

    public ProgressDialogHandler(Context context, Object loadTip, boolean isShowDialog, ProgressCancelListener progressCancelListener, boolean cancelable) {
        // The top activity from BaseActivityCollector takes precedence over the passed context, so
        // the dialog attaches to whatever Activity is in front at construction time.
        if(BaseActivityCollector.getTopActivity() != null)
        {
            mContext = BaseActivityCollector.getTopActivity();
        }else {
            this.mContext = context;
        }

        mTvLoadTipObj = loadTip;
        this.mIsShowDialog = isShowDialog;
        this.mProgressCancelListener = progressCancelListener;
        this.mCancelable = cancelable;
    }

    /**
     * 初始dialog
     */
    private void initProgressDialog() {

        LogUtil.INSTANCE.e("  ProgressDialogHandler 1 ");
        if (!mIsShowDialog) {
            return;
        }
        LogUtil.INSTANCE.e("  ProgressDialogHandler 2 ");
        // Dismissing first means repeated show messages replace the dialog referenced by pd
        // instead of stacking new ones.
        dismissProgressDialog();
        if (mContext == null) {
            return;
        }
        LogUtil.INSTANCE.e("  ProgressDialogHandler 3 ");

        pd = new ProgressDialog(mContext, R.style.Custom_Progress);

        final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_all_loading, null, false);
        TextView mTvLoadTip = (TextView) view.findViewById(R.id.tv_all_load);
        loadContent(mTvLoadTip,mTvLoadTipObj);

        pd.setCancelable(mCancelable);
        pd.setCanceledOnTouchOutside(false);
        LogUtil.INSTANCE.e("  ProgressDialogHandler 4 ");
        // Only a cancelable dialog gets this listener, so mProgressCancelListener must be non-null
        // whenever cancelable is true.
        if (mCancelable) {
            pd.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    mProgressCancelListener.onCancelProgress();
                }
            });
        }

        LogUtil.INSTANCE.e("  ProgressDialogHandler 5 ");
        Activity topActivity = BaseActivityCollector.getTopActivity();
        if (topActivity != null) {
            // The top Activity is looked up again here rather than reusing mContext, and the
            // dialog is shown on that Activity's UI thread.
            topActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        pd.show();
                        // The view is set after show because the dialog builds its own layout
                        // during its first show, which would replace a view set earlier.
                        pd.setContentView(view);
                        LogUtil.INSTANCE.e("  ProgressDialogHandler 6 ");
                    } catch (Exception e) {
                        LogUtil.INSTANCE.e("  ProgressDialogHandler 7 ");
                        LogUtil.INSTANCE.e(e);
                        if (mTvLoadTipObj != null && mContext != null && mContext instanceof MyBaseActivity) {
                            ((MyBaseActivity) mContext).showToast(mTvLoadTipObj.toString());
                        }
                    }
                }
            });

        } else {
            try {
                // Without a top Activity, the dialog is shown on the calling thread, and only if
                // it is not already showing.
                if (!(mContext == null) && !pd.isShowing()) {
                    pd.show();
                    pd.setContentView(view);
                    LogUtil.INSTANCE.e("  ProgressDialogHandler 6 ");
                }

            } catch (Exception e) {
                LogUtil.INSTANCE.e("  ProgressDialogHandler 7 ");
                LogUtil.INSTANCE.e(e);
                if (mTvLoadTipObj != null && mContext != null && mContext instanceof MyBaseActivity) {
                    ((MyBaseActivity) mContext).showToast(mTvLoadTipObj.toString());
                }
            }
        }

    }

    private void loadContent(View v, Object loadTip) {
        if (null != v && null != loadTip) {
            // A nonzero Integer is treated as a string resource id. A zero Integer, or any type
            // other than Integer and CharSequence, leaves the layout's text unchanged.
            if (loadTip instanceof Integer) {
                int tip = (Integer) loadTip;
                if (tip != 0) {
                    ((TextView) v).setText(tip);
                    return;
                }
            }

            if (loadTip instanceof CharSequence) {
                ((TextView) v).setText((CharSequence) loadTip);
            }

        }
    }

    /**
     * 隐藏dialog
     */
    private void dismissProgressDialog() {
        LogUtil.INSTANCE.e("  dismissProgressDialog 1 ");
        // Errors from dismiss are logged and swallowed, and pd is only cleared when dismiss
        // returns normally.
        try {
            if (pd != null) {
                pd.dismiss();
                pd = null;
            }
        }catch (Exception e){
            LogUtil.INSTANCE.e("  dismissProgressDialog 2 ");
            e.printStackTrace();
        }
    }

    /**
    * 覆写handleMessage方法
    * @param msg
    */
    @Override
    public void handleMessage(Message msg) {
        // Unknown message codes are ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                if (mIsShowDialog)
                    initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
