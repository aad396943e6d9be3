/*
 * Builds and shows AlertDialogs in four shapes: a coloured title with caller-chosen button labels,
 * a plain confirm and cancel message, an uncancellable icon message with one button, and a titled
 * message with cancel settings. Every overload first asks canShow, so nothing is shown for a null
 * context or for a finishing or destroyed activity.
 */
package com.pritator.hlj.base.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.pritator.hlj.base.R;

/**
 * Confirmation and message dialogs.
 */
public class DialogUtils {

    /**
     * A dialog with a coloured title, a message and two buttons; an empty title shows none.
     */
    public static void showDialog(Context context, String title, int titleColor, String message,
                                  int positiveTextRes, int negativeTextRes,
                                  DialogInterface.OnClickListener positiveListener,
                                  DialogInterface.OnClickListener negativeListener) {
        // When canShow fails the method returns quietly: no dialog appears and neither listener is
        // ever called.
        if (!canShow(context)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // TextUtils.isEmpty covers null too, so a null or empty title leaves the dialog without a
        // title line.
        if (!TextUtils.isEmpty(title)) {
            SpannableString coloredTitle = new SpannableString(title);
            // The span runs from 0 to title.length(), so it colours the whole title; for a
            // six-character title that is positions 0 to 6.
            coloredTitle.setSpan(new ForegroundColorSpan(titleColor), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setTitle(coloredTitle);
        }
        // show() both creates and displays the dialog; the button labels here are string resource
        // ids, not text.
        builder.setMessage(message)
                .setPositiveButton(positiveTextRes, positiveListener)
                .setNegativeButton(negativeTextRes, negativeListener)
                .show();
    }

    /**
     * A message with confirm and cancel buttons.
     */
    public static void showDialog(Context context, String message,
                                  DialogInterface.OnClickListener positiveListener,
                                  DialogInterface.OnClickListener negativeListener) {
        if (!canShow(context)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.base_lbl_confirm, positiveListener)
                .setNegativeButton(R.string.base_lbl_cancel, negativeListener)
                .show();
    }

    /**
     * A message under an icon, with one confirm button; the dialog can't be cancelled.
     */
    public static void showDialog(Context context, int iconRes, String message,
                                  DialogInterface.OnClickListener positiveListener) {
        if (!canShow(context)) {
            return;
        }
        // With setCancelable(false) the back key doesn't dismiss it, so the confirm button is the
        // only way out.
        new AlertDialog.Builder(context)
                .setIcon(iconRes)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.base_lbl_confirm, positiveListener)
                .show();
    }

    /**
     * A titled message with confirm and cancel buttons.
     */
    public static void showDialog(String title, String message,
                                  DialogInterface.OnClickListener positiveListener,
                                  DialogInterface.OnClickListener negativeListener,
                                  boolean cancelable, boolean canceledOnTouchOutside, Context context) {
        if (!canShow(context)) {
            return;
        }
        // create() is used instead of show() because the outside-touch setting belongs to the
        // dialog, not the builder.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.base_lbl_confirm, positiveListener)
                .setNegativeButton(R.string.base_lbl_cancel, negativeListener)
                .setCancelable(cancelable)
                .create();
        // This is set before show(), so the setting is in force from the first touch.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    /**
     * A dialog needs a live activity to attach to.
     */
    private static boolean canShow(Context context) {
        if (context == null) {
            return false;
        }
        // An activity that is finishing or destroyed can no longer host a window, so the dialog is
        // skipped.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Any other non-null context passes, because the check only tests activities.
        return true;
    }
}
