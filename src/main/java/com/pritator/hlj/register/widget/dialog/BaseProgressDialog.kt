package com.pritator.hlj.register.widget.dialog

import android.app.Dialog
import android.content.Context

/**
 * A plain dialog that shows whatever content view it is given while a step is busy.
 */
class BaseProgressDialog(context: Context) : Dialog(context) {

    companion object {
        @JvmStatic
        fun newInstance(context: Context): BaseProgressDialog {
            val dialog = BaseProgressDialog(context)
            dialog.setCancelable(false)
            return dialog
        }
    }
}
