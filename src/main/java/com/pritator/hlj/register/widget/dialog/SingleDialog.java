/*
 * A dialog with one text and one button, built by a Builder that sets the text, the button label
 * and the click listener on a new dialog. Back and outside touches do not close it. The content
 * and label are held as plain objects and put on the views only in show, after the layout exists.
 * An Integer is read as a string resource id and anything else by its toString. Without a
 * listener, the button cancels the dialog.
 */
package com.pritator.hlj.register.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pritator.hlj.register.R;

/**
 * 单按钮Dialog
 * 将可变部分抽取成链式模式
 */
public class SingleDialog extends Dialog {

    private TextView mTvDialogContent;
    private Button mPositiveBtnDialog;

    /**
     * Either an Integer resource id or any object whose text is shown; null leaves the layout's
     * own text in place.
     */
    private Object mDialogContent;
    private Object mPositiveBtnContent;
    /**
     * The button closes the dialog unless a listener is given.
     */
    private View.OnClickListener mPositiveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cancel();
        }
    };

    public SingleDialog(@NonNull Context context) {
        super(context, R.style.register_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_register_single_btn);
        mTvDialogContent = findViewById(R.id.tv_s_dialog_content);
        mPositiveBtnDialog = findViewById(R.id.btn_dialog_positive);
    }

    @Override
    public void show() {
        // super.show() runs onCreate the first time, which inflates the layout and finds the
        // views; before it, the setText calls below would meet null views.
        super.show();
        // Integer按字符串资源id处理, anything else shows as its text
        if (mDialogContent instanceof Integer) {
            mTvDialogContent.setText((int) mDialogContent);
        } else if (mDialogContent != null) {
            mTvDialogContent.setText(mDialogContent.toString());
        }
        if (mPositiveBtnContent instanceof Integer) {
            mPositiveBtnDialog.setText((int) mPositiveBtnContent);
        } else if (mPositiveBtnContent != null) {
            mPositiveBtnDialog.setText(mPositiveBtnContent.toString());
        }
        // A listener given through the Builder replaces the default, so the dialog then stays open
        // after a tap unless that listener closes it.
        mPositiveBtnDialog.setOnClickListener(mPositiveClickListener);
    }

    public static class Builder {
        private SingleDialog mDialog;

        public Builder(Context context) {
            mDialog = new SingleDialog(context);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
        }

        /**
         * 设置Dialog内容
         */
        public Builder setDailogContent(Object dialogContent) {
            mDialog.mDialogContent = dialogContent;
            return this;
        }

        /**
         * 设置按钮内容
         */
        public Builder setPositiveButtonText(Object positiveBtnContent) {
            mDialog.mPositiveBtnContent = positiveBtnContent;
            return this;
        }

        /**
         * 设置按钮点击事件
         */
        public Builder setPositiveClickListener(View.OnClickListener positiveClickListener) {
            mDialog.mPositiveClickListener = positiveClickListener;
            return this;
        }

        public SingleDialog build() {
            return mDialog;
        }
    }
}
