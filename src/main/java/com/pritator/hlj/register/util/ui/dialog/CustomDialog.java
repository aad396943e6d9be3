/*
 * Builds an AlertDialog whose title, message, image, content view, buttons and cancel behaviour
 * are set through a chained Builder. The Builder creates the dialog in its constructor and each
 * setter writes into it at once, so create() hands back that same instance, and calling it twice
 * gives the same dialog. The confirm button's background is the one value AlertDialog has no
 * setter for. It is kept in a field and applied in onStart, once the buttons exist.
 */
package com.pritator.hlj.register.util.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.view.View;
import android.widget.ImageView;

/**
 * The register module's message dialog: a title, a message with an image above it or a content view, and
 * confirm and cancel buttons. The builder writes straight into one dialog, as DoubleDialog's does.
 */
public class CustomDialog extends AlertDialog {

    /**
     * Drawable resource for the positive button's background; 0, the default, leaves the button as
     * the theme draws it.
     */
    private int mConfirmBtnBackground;

    public CustomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after AlertDialog has built its views during show, so getButton returns the
        // real button here; before that there is no button to style.
        if (mConfirmBtnBackground != 0) {
            getButton(BUTTON_POSITIVE).setBackgroundResource(mConfirmBtnBackground);
        }
    }

    public static class Builder {
        private final CustomDialog mDialog;

        public Builder(Context context) {
            mDialog = new CustomDialog(context);
        }

        public Builder setTitle(String title) {
            mDialog.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            mDialog.setMessage(message);
            return this;
        }

        /**
         * An image above the message, in the title's place (no caller sets a title with it); 0 shows none.
         */
        public Builder setMessageImgId(int msgImgId) {
            // A zero id adds nothing, so the dialog keeps its ordinary title area.
            if (msgImgId != 0) {
                ImageView image = new ImageView(mDialog.getContext());
                image.setImageResource(msgImgId);
                // Padding is in pixels: 32 above the image and none on the other sides.
                image.setPadding(0, 32, 0, 0);
                mDialog.setCustomTitle(image);
            }
            return this;
        }

        public Builder setContentView(View view) {
            mDialog.setView(view);
            return this;
        }

        public Builder setConfirmBtnColor(int drawableId) {
            mDialog.mConfirmBtnBackground = drawableId;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            mDialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder setPositiveButton(int textId, OnClickListener listener) {
            // Resolves the string resource through the dialog's context, then takes the same path
            // as the text overload.
            return setPositiveButton(mDialog.getContext().getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            mDialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public Builder setNegativeButton(int textId, OnClickListener listener) {
            return setNegativeButton(mDialog.getContext().getText(textId), listener);
        }

        public Builder setCancelable(boolean cancelable) {
            mDialog.setCancelable(cancelable);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return this;
        }

        public CustomDialog create() {
            return mDialog;
        }
    }
}
