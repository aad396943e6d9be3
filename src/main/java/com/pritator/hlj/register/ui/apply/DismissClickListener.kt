/*
 * A stateless dialog button handler that dismisses the clicked dialog, whichever button index it
 * gets.
 */
package com.pritator.hlj.register.ui.apply

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
