/*
 * Shows a styled dialog with the base_dialog_loading layout, whose tip line appears only when
 * there is tip text. The nested Builder gathers the cancel settings, the tip and a cancel
 * listener. Its build() then makes a new dialog and applies each of them in turn.
 */
package com.pritator.hlj.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pritator.hlj.base.R;

/**
 * A small dialog with a spinner and a tip line, shown while a request runs.
 */
public class LoadingProgressDialog extends Dialog {

    private TextView tvTip;

    public LoadingProgressDialog(Context context) {
        super(context, R.style.base_loading_dialog);
        setContentView(R.layout.base_dialog_loading);
        // This must follow setContentView, because before the layout is set there is no
        // tv_loading_tip view to find.
        tvTip = findViewById(R.id.tv_loading_tip);
    }

    public void setDialogTip(String tip) {
        // A null or empty tip hides the line entirely (GONE, so it takes no space), leaving the
        // spinner alone.
        if (TextUtils.isEmpty(tip)) {
            tvTip.setVisibility(View.GONE);
        } else {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(tip);
        }
    }

    public static class Builder {

        private final Context context;
        /**
         * Both flags start false, so unless they are set, the back key and outside touches leave
         * the dialog open.
         */
        private boolean cancelable = false;
        private boolean canceledOnTouchOutside = false;
        private String dialogTip;
        private DialogInterface.OnCancelListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setDialogTip(String dialogTip) {
            this.dialogTip = dialogTip;
            return this;
        }

        public Builder setCancelListener(DialogInterface.OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public LoadingProgressDialog build() {
            // Each call makes a fresh dialog, so one Builder can produce several with the same
            // settings.
            LoadingProgressDialog dialog = new LoadingProgressDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setDialogTip(dialogTip);
            dialog.setOnCancelListener(cancelListener);
            return dialog;
        }
    }
}
