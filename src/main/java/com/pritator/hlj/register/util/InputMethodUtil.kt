package com.pritator.hlj.register.util

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.pritator.hlj.base.utils.KeyboardUtils

/**
 * Shows and hides the soft keyboard for the register forms.
 */
object InputMethodUtil {

    @JvmStatic
    fun forceShowKeyBoard(activity: Activity?, et: EditText) = KeyboardUtils.showSoftKeyboard(et)

    /** Hides the keyboard, whichever of [views] it serves. */
    @JvmStatic
    fun forceHideKeyBoard(activity: Activity, vararg views: View?) = KeyboardUtils.hideSoftKeyboard(activity)
}
