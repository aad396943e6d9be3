/*
 * Recolors a TextView's whole text and removes its underline by laying one span across it.
 * changeTextStyle does nothing for a null view or for text that is not Spannable.
 */
package com.pritator.hlj.base.utils

import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.UnderlineSpan
import android.widget.TextView
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.R

/**
 * 设置文本颜色和去掉下划线
 *
 */
class NoUnderlineSpanUtil {

    class NoUnderlineSpan : UnderlineSpan() {

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            JinLinApp.context?.let {
                // The color is read from the app context on every draw, not stored in the span.
                ds.color = JinLinApp.context!!.resources.getColor(R.color.c_2358ff)
            }?:kotlin.run {
                // Drawing with no app context fails here.
                throw kotlin.NullPointerException()
            }
            ds.isUnderlineText = false
        }
    }
    companion object {
        fun changeTextStyle(textView: TextView?) {
            textView?.let {
                val noUnderline = NoUnderlineSpan()
                if (textView.text is Spannable) {
                    val s = textView.text as Spannable
                    // With INCLUSIVE_EXCLUSIVE, text inserted at the start joins the span but text
                    // appended at the end does not.
                    s.setSpan(noUnderline, 0, s.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }
}
