/*
 * Shows a non-cancelable dialog that reports a failed network request, with one button whose text
 * and tip message the caller can replace. Clicking the button closes the dialog. When
 * isCloseActivity is true, it also finishes the Activity passed in as the context.
 */
package com.pritator.hlj.register.network.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pritator.hlj.register.R;

/**
 * @desc:网络链接异常dialog
 * 点击按钮后可直接关闭本页面
 */
public class NetworkErrorDialog extends AlertDialog implements View.OnClickListener {

    private Context mContext;
    private String networkText;   // 请求网络失败  重试
    private String textTip;       // 提示消息

    /**
     * Defaults to true, but both constructors overwrite it. When it is true the context must be an
     * Activity, because onClick casts it to one.
     */
    private boolean isCloseActivity = true;
    public NetworkErrorDialog(Context context, boolean isCloseActivity) {
        super(context, R.style.register_style_dialog1);
        mContext = context;
        this.isCloseActivity = isCloseActivity;
    }

    public NetworkErrorDialog(Context context, boolean isCloseActivity, String networkText, String textTip) {
        super(context, R.style.register_style_dialog1);
        mContext = context;
        this.networkText = networkText;
        this.textTip = textTip;
        this.isCloseActivity = isCloseActivity;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_register_network_error);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView mStopBtn = (TextView) findViewById(R.id.btn_network_error);
        TextView mTvTip = (TextView) findViewById(R.id.tv_tip);
        // The tip is only replaced together with the button text, so a tip passed with a null
        // networkText leaves both layout defaults in place.
        if(networkText != null) {
            mStopBtn.setText(networkText);
            mTvTip.setText(textTip);
        }
        mStopBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        cancel();
        dismiss();
        if (isCloseActivity){
            ((Activity) mContext).finish();
        }
    }
}
