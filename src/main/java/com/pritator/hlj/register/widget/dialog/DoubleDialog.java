/*
 * A dialog with an optional icon, a message and two buttons, whose settings are stored as plain
 * fields by the nested Builder and applied to the views each time it is shown. The Builder creates
 * the dialog at once and makes it non-cancelable, and each setter writes straight into that
 * instance, so build just returns it. onCreate inflates the layout and binds the views; show first
 * lets the platform create the dialog and then copies the stored icon, texts and listeners onto
 * those views. Text values may be string resource ids or CharSequences.
 */
package com.pritator.hlj.register.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pritator.hlj.register.R;

/**
 * 双按钮Dialog
 * 将可变部分抽取成链式模式
 */
public class DoubleDialog extends Dialog {


    /**
     * Bound in onCreate, so these are null until the dialog is first shown.
     */
    private ImageView mIvDialogIcon;
    private TextView mTvDialogContent;
    private Button mLeftBtnDialog;
    private Button mRightBtnDialog;

    /**
     * 默认点击监听
     */
    private View.OnClickListener defaultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cancel closes the dialog, so a button without its own listener just closes it.
            cancel();
        }
    };



    // 以下变量的默认值在显示时处理
    private boolean isShowIcon = true;
    /**
     * -1 means no resource icon was set; show then falls back to the bitmap or the built-in
     * success icon.
     */
    private int mIconRes = -1;
    private Bitmap mIconBmp = null;
    /**
     * Content and button texts accept an Integer string resource id or a CharSequence; null keeps
     * the layout's own text and any other type is ignored.
     */
    private Object mDialogContent;
    private Object mLeftDialogBtnContent;
    private Object mRightDialogBtnContent;
    /**
     * These defaults refer to defaultClickListener, which must stay declared above them: fields
     * initialize in textual order, so moving it below would leave both defaults null.
     */
    private View.OnClickListener mLeftBtnClickListener = defaultClickListener;
    private View.OnClickListener mRightBtnClickListener = defaultClickListener;


    public DoubleDialog(@NonNull Context context) {
        // Every instance uses the register_dialog style.
        super(context, R.style.register_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the lookups below, which find ids in this layout.
        setContentView(R.layout.dialog_register_double_btn);
        mIvDialogIcon = (ImageView) findViewById(R.id.iv_d_dialog_icon);
        mTvDialogContent = (TextView) findViewById(R.id.tv_d_dialog_content);
        mLeftBtnDialog = (Button) findViewById(R.id.btn_dialog_left);
        mRightBtnDialog = (Button) findViewById(R.id.btn_dialog_right);
    }

    @Override
    public void show() {
        // On first show Dialog.show runs onCreate, which binds the views, so the private show must
        // come after it or it would touch null views.
        super.show();
        show(this);
    }

    /**
     * 内部显示处理
     */
    private void show(DoubleDialog dialog) {
        // 图标相关处理
        if (isShowIcon) {
            // The resource id comes first, then the bitmap, then the default: if both setIconRes
            // and setIconBmp were called, the resource wins.
            if (mIconRes != -1) {
                mIvDialogIcon.setImageResource(mIconRes);
            } else if (mIconBmp != null) {
                mIvDialogIcon.setImageBitmap(mIconBmp);
            } else {
                mIvDialogIcon.setImageResource(R.drawable.ic_register_success);// 默认为成功图标
            }
        } else {
            // Nothing here sets the icon back to visible, so a hidden icon stays hidden on later
            // shows.
            mIvDialogIcon.setVisibility(View.GONE);// 不显示
        }

        // Integer按字符串资源id处理
        if (mDialogContent != null) {
            // An Integer is unboxed and used as a string resource id, such as
            // R.string.register_my_success from DoubleBtnDialogUtil; a Long of the same value
            // matches neither branch and leaves the text unchanged.
            if (mDialogContent instanceof Integer) {
                dialog.mTvDialogContent.setText(((int) mDialogContent));
            } else if (mDialogContent instanceof CharSequence) {
                dialog.mTvDialogContent.setText(((CharSequence) mDialogContent));
            }
        }

        if (mLeftDialogBtnContent != null) {
            if (mLeftDialogBtnContent instanceof Integer) {
                dialog.mLeftBtnDialog.setText(((int) mLeftDialogBtnContent));
            } else if (mLeftDialogBtnContent instanceof CharSequence) {
                dialog.mLeftBtnDialog.setText(((CharSequence) mLeftDialogBtnContent));
            }
        }

        if (mRightDialogBtnContent != null) {
            if (mRightDialogBtnContent instanceof Integer) {
                dialog.mRightBtnDialog.setText(((int) mRightDialogBtnContent));
            } else if (mRightDialogBtnContent instanceof CharSequence) {
                dialog.mRightBtnDialog.setText(((CharSequence) mRightDialogBtnContent));
            }
        }

        // Listeners are set on every show; a null listener from the Builder leaves the button with
        // no click action, and because the dialog is not cancelable it then stays open.
        dialog.mLeftBtnDialog.setOnClickListener(mLeftBtnClickListener);
        dialog.mRightBtnDialog.setOnClickListener(mRightBtnClickListener);
    }

    //------------------------------------------------------------------------------------
    // 建造者Builder

    public static class Builder {
        private DoubleDialog mDialog;

        public Builder(Context context) {
            mDialog = new DoubleDialog(context);
            // Together with setCancelable(false), the dialog closes only through its buttons or a
            // dismiss or cancel call in code.
            mDialog.setCanceledOnTouchOutside(false);//点击区域外不关闭Dialog
            mDialog.setCancelable(false);// 点击返回键不关闭Dialog
        }

        /**
         * 是否显示图标
         */
        public Builder isShowIcon(boolean isShowIcon) {
            mDialog.isShowIcon = isShowIcon;
            return this;
        }

        /**
         * 设置图标资源
         */
        public Builder setIconRes(int iconRes) {
            mDialog.mIconRes = iconRes;
            return this;
        }

        /**
         * 设置图标Bitmap
         */
        public Builder setIconBmp(Bitmap iconBmp) {
            mDialog.mIconBmp = iconBmp;
            return this;
        }

        /**
         * 设置Dialog内容
         */
        public Builder setDailogContent(Object dialogContent) {
            // Setters write straight into the dialog, so changes made after build still apply at
            // the next show.
            mDialog.mDialogContent = dialogContent;
            return this;
        }

        /**
         * 设置左按钮内容
         */
        public Builder setLeftButtonText(Object leftDialogBtnContent) {
            mDialog.mLeftDialogBtnContent = leftDialogBtnContent;
            return this;
        }

        /**
         * 设置右按钮内容
         */
        public Builder setRightButtonText(Object rightDialogBtnContent) {
            mDialog.mRightDialogBtnContent = rightDialogBtnContent;
            return this;
        }

        /**
         * 设置左按钮点击事件
         */
        public Builder setLeftClickListener(View.OnClickListener leftBtnClickListener) {
            mDialog.mLeftBtnClickListener = leftBtnClickListener;
            return this;
        }

        /**
         * 设置右按钮点击事件
         */
        public Builder setRightClickListener(View.OnClickListener rightBtnClickListener) {
            mDialog.mRightBtnClickListener = rightBtnClickListener;
            return this;
        }

        /**
         * 设置左按钮显示内容及点击事件
         */
        public Builder setLeftButton(Object leftDialogBtnContent, View.OnClickListener leftBtnClickListener) {
            // Sets text and listener together; a null text keeps the layout's own text.
            mDialog.mLeftDialogBtnContent = leftDialogBtnContent;
            mDialog.mLeftBtnClickListener = leftBtnClickListener;
            return this;
        }

        /**
         * 设置右按钮显示内容及点击事件
         */
        public Builder setRightButton(Object rightDialogBtnContent, View.OnClickListener rightBtnClickListener) {
            mDialog.mRightDialogBtnContent = rightDialogBtnContent;
            mDialog.mRightBtnClickListener = rightBtnClickListener;
            return this;
        }

        /**
         * 构建Dialog
         */
        public DoubleDialog build() {
            // Returns the same instance every time, so calling build twice gives one dialog, not
            // two.
            return mDialog;
        }

    }

}
