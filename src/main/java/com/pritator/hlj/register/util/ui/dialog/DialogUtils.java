/*
 * Builds and shows CustomDialog prompts with one or two buttons. Every overload creates a fresh
 * CustomDialog.Builder, sets the message or custom view, optional title, image or button colour,
 * the button labels and listeners, and cancel behaviour, then calls create().show(). The overloads
 * differ in which Activity they use and on which thread they show. Some post the show through
 * runOnUiThread, and only do so when the Context is an Activity that is not destroyed. Others
 * check isDestroyed() and show straight away on the caller's thread, and still others show with no
 * check at all.
 */
package com.pritator.hlj.register.util.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.view.View;

import com.pritator.hlj.base.collector.BaseActivityCollector;
import com.pritator.hlj.register.R;
import com.pritator.hlj.register.util.LogUtil;

public class DialogUtils {

    static CustomDialog.Builder ibuilder;

    /**
     * Forwards to the five-argument variant with image id 0 and the register_determine string as
     * the button label. getText returns a CharSequence, so the cast to String is needed to match
     * that overload.
     */
    public static void showDialog(Context context, String msg, OnClickListener confirmListener) {
        showDialog(context, msg, 0, (String) context.getText(R.string.register_determine), confirmListener);
    }

    public static void showDialog(Context context, String msg, int msgImgId, String confirmText, final OnClickListener confirmListener) {

        // The current top Activity from BaseActivityCollector is preferred over the passed
        // context. A dialog can therefore appear on a different screen from the caller's context.
        final Activity activity = BaseActivityCollector.getTopActivity();
        if (activity != null) {
            final CustomDialog.Builder ibuilder = new CustomDialog.Builder(activity);
            ibuilder.setMessage(msg);
            ibuilder.setMessageImgId(msgImgId);
            LogUtil.INSTANCE.e("  DialogUtils 1 ");
            ibuilder.setPositiveButton(confirmText, confirmListener);
            // show() is posted to the UI thread, so callers on background threads can use this
            // method. The builder is filled in on the caller's thread before posting.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // isFinishing() is checked when the Runnable runs rather than when it is
                    // posted, because the Activity may start finishing in between.
                    if (!activity.isFinishing()) {
                        try {
                            ibuilder.create().show();
                            LogUtil.INSTANCE.e("  DialogUtils 2 ");
                        } catch (Exception e) {
                            LogUtil.INSTANCE.e(e);
                        }

                    }

                }
            });
        } else {
            // This fallback is used only when no top Activity is tracked. The passed context is
            // then used both to build the dialog and to decide whether it can be shown.
            final CustomDialog.Builder ibuilder = new CustomDialog.Builder(context);
            ibuilder.setMessage(msg);
            ibuilder.setMessageImgId(msgImgId);
            LogUtil.INSTANCE.e("  DialogUtils 1 ");
            ibuilder.setPositiveButton(confirmText, confirmListener);
            // If the context is not an Activity, for example an application context, or if it is
            // already destroyed, nothing is shown and nothing is reported.
            if (null != context && context instanceof Activity) {
                Activity activity1 = (Activity) context;
                if (!activity1.isDestroyed()) {
                    activity1.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ibuilder.create().show();
                            LogUtil.INSTANCE.e("  DialogUtils 2 ");
                        }
                    });
                }
            }
        }

    }

    /**
     * This is a single-button dialog that also sets cancelable and touch-outside behaviour. Like
     * the fallback branch above, it only shows for a live Activity context, posting the show to
     * the UI thread.
     */
    public static void showDialog(Context context, String msg, OnClickListener confirmListener, boolean isCancelable, boolean isCanceledOnTouchOutside) {
        final CustomDialog.Builder ibuilder = new CustomDialog.Builder(context);
        ibuilder.setMessage(msg);
        ibuilder.setPositiveButton(R.string.register_determine, confirmListener);
        ibuilder.setCancelable(isCancelable);
        ibuilder.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        if (null != context && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isDestroyed()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ibuilder.create().show();
                    }
                });
            }
        }
    }

    /**
     * create() runs at once on the calling thread so the dialog can be returned straight away,
     * while show() is posted. The dialog object is returned even when it is never shown because
     * the context is not a live Activity, so callers can keep it and dismiss it later.
     */
    public static CustomDialog showDialogHasReturn(Context context, String msg, OnClickListener confirmListener, boolean isCancelable, boolean isCanceledOnTouchOutside) {
        final CustomDialog.Builder ibuilder = new CustomDialog.Builder(context);
        ibuilder.setMessage(msg);
        ibuilder.setPositiveButton(R.string.register_determine, confirmListener);
        ibuilder.setCancelable(isCancelable);
        ibuilder.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        final CustomDialog dialog = ibuilder.create();
        if (null != context && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isDestroyed()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.show();
                    }
                });
            }
        }
        return dialog;
    }

    /**
     * The message is resolved from a string resource id, after which the flow is the same as the
     * posted single-button variants.
     */
    public static void showDialog(Context context, int msgId, OnClickListener confirmListener) {
        final CustomDialog.Builder ibuilder = new CustomDialog.Builder(context);
        ibuilder.setMessage(context.getResources().getString(msgId));
        ibuilder.setPositiveButton(R.string.register_determine, confirmListener);
        if (null != context && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isDestroyed()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ibuilder.create().show();
                    }
                });
            }
        }
    }

    /**
     * The Activity is passed last and must not be null, because isDestroyed() is called on it
     * directly. The dialog is shown right away on the caller's thread, with no posting.
     */
    public static void showDialog(String msg, OnClickListener confirmListener, Activity activity) {
        if (!activity.isDestroyed()) {
            CustomDialog.Builder ibuilder = new CustomDialog.Builder(activity);
            ibuilder.setMessage(msg);
            ibuilder.setPositiveButton(R.string.register_determine, confirmListener);
            ibuilder.create().show();
        }
    }

    /**
     * This two-button variant shows directly, with no Activity type or isDestroyed() check, so the
     * context must be able to host a dialog on the current thread.
     */
    public static void showDialog(Context context, String msg, OnClickListener confirmListener, OnClickListener cancelListener, boolean isCancelable, boolean isCanceledOnTouchOutside) {
        CustomDialog.Builder ibuilder = new CustomDialog.Builder(context);
        ibuilder.setMessage(msg);
        ibuilder.setPositiveButton(R.string.register_determine, confirmListener);
        ibuilder.setNegativeButton(R.string.register_cancel, cancelListener);
        ibuilder.setCancelable(isCancelable);
        ibuilder.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        ibuilder.create().show();
    }

    /**
     * For example, showDialog(ctx, R.string.x, ok, cancel) resolves the id with getString and then
     * calls the String overload below, which posts the show.
     */
    public static void showDialog(Context context, int msgId, OnClickListener confirmListener, OnClickListener cancelListener) {
        showDialog(context, context.getString(msgId), confirmListener, cancelListener);
    }


    /**
     * The two buttons use the register_determine and register_cancel labels. The show is posted
     * only when the context is a non-destroyed Activity.
     */
    public static void showDialog(Context context, String msg, OnClickListener confirmListener, OnClickListener cancelListener) {
        final CustomDialog.Builder ibuilder = new CustomDialog.Builder(context);
        ibuilder.setMessage(msg);
        ibuilder.setPositiveButton(R.string.register_determine, confirmListener);
        ibuilder.setNegativeButton(R.string.register_cancel, cancelListener);
        if (null != context && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isDestroyed()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ibuilder.create().show();
                    }
                });
            }
        }
    }

    /**
     * A caller-supplied View replaces the text message, and the button labels are plain strings.
     * It shows directly, with no Activity or thread checks.
     */
    public static void showDialog(Context context, View view, String confirmText, String cancelText, OnClickListener confirmListener, OnClickListener cancelListener) {
        CustomDialog.Builder ibuilder = new CustomDialog.Builder(context);
        ibuilder.setContentView(view);
        ibuilder.setPositiveButton(confirmText, confirmListener);
        ibuilder.setNegativeButton(cancelText, cancelListener);
        ibuilder.create().show();
    }

    /**
     * This is the two-button form of the image variant: the message image id is passed through to
     * the builder, and the dialog is shown directly on the calling thread.
     */
    public static void showDialog(Context context, String msg, int msgImgId, String confirmText, String cancelText, OnClickListener confirmListener, OnClickListener cancelListener) {
        CustomDialog.Builder ibuilder = new CustomDialog.Builder(context);
        ibuilder.setMessage(msg);
        ibuilder.setMessageImgId(msgImgId);
        ibuilder.setPositiveButton(confirmText, confirmListener);
        ibuilder.setNegativeButton(cancelText, cancelListener);
        ibuilder.create().show();
    }

    /**
     * The message and both button labels are all resource ids. The message id is resolved here,
     * while the button ids are handed to the builder as they are.
     */
    public static void showDialog(Context context, int msgId, int confirmTextId, int cancelTextId, OnClickListener confirmListener, OnClickListener cancelListener) {
        CustomDialog.Builder ibuilder = new CustomDialog.Builder(context);
        ibuilder.setMessage(context.getResources().getString(msgId));
        ibuilder.setPositiveButton(confirmTextId, confirmListener);
        ibuilder.setNegativeButton(cancelTextId, cancelListener);
        ibuilder.create().show();
    }

    /**
     * Adds a title, and otherwise matches the resource-labelled two-button form, shown directly.
     */
    public static void showDialog(Context context, String title, String msg, int confirmTextId, int cancelTextId, OnClickListener confirmListener, OnClickListener cancelListener) {
        CustomDialog.Builder ibuilder = new CustomDialog.Builder(context);
        ibuilder.setTitle(title);
        ibuilder.setMessage(msg);
        ibuilder.setPositiveButton(confirmTextId, confirmListener);
        ibuilder.setNegativeButton(cancelTextId, cancelListener);
        ibuilder.create().show();
    }

    /**
     * drawableId goes to setConfirmBtnColor, so it only affects the confirm button, not the title
     * or message.
     */
    public static void showDialog(Context context, String title, int drawableId, String msg, int confirmTextId, int cancelTextId, OnClickListener confirmListener, OnClickListener cancelListener) {
        CustomDialog.Builder ibuilder = new CustomDialog.Builder(context);
        ibuilder.setTitle(title);
        ibuilder.setMessage(msg);
        ibuilder.setConfirmBtnColor(drawableId);
        ibuilder.setPositiveButton(confirmTextId, confirmListener);
        ibuilder.setNegativeButton(cancelTextId, cancelListener);
        ibuilder.create().show();
    }


    /**
     * Uses the default register_determine and register_cancel labels together with the cancel
     * flags. It is skipped only when the given Activity is already destroyed, and otherwise shows
     * on the caller's thread.
     */
    public static void showDialog(String title, String msg, OnClickListener confirmListener, OnClickListener cancelListener, boolean isCancelable, boolean isCanceledOnTouchOutside, Activity activity) {
        if (!activity.isDestroyed()) {
            final CustomDialog.Builder ibuilder = new CustomDialog.Builder(activity);
            ibuilder.setTitle(title);
            ibuilder.setMessage(msg);
            ibuilder.setPositiveButton(R.string.register_determine, confirmListener);
            ibuilder.setNegativeButton(R.string.register_cancel, cancelListener);
            ibuilder.setCancelable(isCancelable);
            ibuilder.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
            ibuilder.create().show();
        }
    }

    /**
     * Takes the button labels as resource ids and adds no cancel flags, so the builder's own
     * cancel defaults apply. The Activity check matches the variant above.
     */
    public static void showDialog(String title, String msg, int confirmTextId, int cancelTextId, OnClickListener confirmListener, OnClickListener cancelListener, Activity activity) {
        if (!activity.isDestroyed()) {
            final CustomDialog.Builder ibuilder = new CustomDialog.Builder(activity);
            ibuilder.setTitle(title);
            ibuilder.setMessage(msg);
            ibuilder.setPositiveButton(confirmTextId, confirmListener);
            ibuilder.setNegativeButton(cancelTextId, cancelListener);
            ibuilder.create().show();
        }
    }
}
