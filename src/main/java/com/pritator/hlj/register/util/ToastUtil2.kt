/*
 * Shows short toasts through one shared Toast created on first use, so later calls change the text
 * of that same toast instead of building new ones.
 */
package com.pritator.hlj.register.util

import android.content.Context
import android.widget.Toast

object ToastUtil2 {

    private var toast: Toast? = null

    fun showToast(context: Context, content: String) {
        if (toast == null) {
            toast = Toast.makeText(context.applicationContext, "" + content, Toast.LENGTH_SHORT)
        } else {
            toast!!.setText("" + content)
        }
        toast!!.show()
    }

    fun showToast(context: Context, content: Int) {
        if (toast == null) {
            // Here content is a string resource id, which makeText and setText resolve.
            toast = Toast.makeText(context.applicationContext, content, Toast.LENGTH_SHORT)
        } else {
            toast!!.setText(content)
        }
        toast!!.show()
    }
}
