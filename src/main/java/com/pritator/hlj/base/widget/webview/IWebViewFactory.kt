package com.pritator.hlj.base.widget.webview

import android.content.Context

/**
 * Makes the IWebView the screens embed.
 */
object IWebViewFactory {

    fun get(context: Context): IWebView? {
        return SystemWebView(context)
    }
}
