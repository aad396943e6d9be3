/*
 * Shows a toast centred on the screen, short or long; both calls go through show, which does
 * nothing without a context and shows an empty toast for a null message.
 */
package com.pritator.hlj.base.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/**
 * Toasts shown in the middle of the screen.
 */
object ToastUtils {

    fun showGravityShortToast(context: Context?, message: String?) {
        show(context, message, Toast.LENGTH_SHORT)
    }

    fun showGravityLongToast(context: Context?, message: String?) {
        show(context, message, Toast.LENGTH_LONG)
    }

    private fun show(context: Context?, message: String?, duration: Int) {
        if (context == null) return
        // The application context is used where there is one, so the toast does not hold the
        // calling screen.
        val toast = Toast.makeText(context.applicationContext ?: context, message ?: "", duration)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
