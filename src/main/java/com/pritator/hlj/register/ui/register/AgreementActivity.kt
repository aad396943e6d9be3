/*
 * Shows the registration agreement page in a web view obtained from IWebViewFactory, which is
 * placed inside the flContent frame so that it fills it. onCreate sets up and attaches the view,
 * loads the agreement page and then swaps in the nested client. onKeyDown steps back through the
 * web history before it closes the activity. onDestroy releases the web view before the base
 * teardown runs.
 */
package com.pritator.hlj.register.ui.register

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import com.pritator.hlj.base.utils.ServerSetting
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.base.widget.webview.IWebView
import com.pritator.hlj.base.widget.webview.IWebViewFactory
import com.pritator.hlj.register.R
import com.pritator.hlj.register.ui.base.MyBaseActivity

class AgreementActivity : MyBaseActivity() {
    override fun getLayoutId(): Int =
        R.layout.activity_register_agreement

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(getString(R.string.register_agreement))
    }
    private var iWebView: IWebView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iWebView = IWebViewFactory.get(this)
        iWebView?.setParam()
        iWebView?.setWebViewClient(WebViewClient())

        // If the factory gives no view, nothing is attached, but the load call below still goes
        // through iWebView.
        if (iWebView?.webView != null) {
            findViewById<FrameLayout>(R.id.flContent).addView(
                iWebView?.webView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
        iWebView?.loadUrl("http://203.0.113.10:86/agreement/")
        // From this point on, every navigation request goes through the nested client.
        iWebView?.setWebViewClient(webViewClient())
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && iWebView?.canGoBack() == true) {
            iWebView?.goBack() //返回上个页面
            return true
        }

        // Back when there is no history closes the activity before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
       iWebView?.release()
        super.onDestroy()
    }
    class webViewClient : WebViewClient() {
        //防止加载网页时调起系统浏览器
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // The requested link is opened in this view, a backend address at the server that
            // ServerSetting names, as for the agreement; returning true tells WebView the request
            // has been handled.
            val url = request?.url?.toString() ?: return false
            view?.loadUrl(if (url.startsWith("http")) ServerSetting.resolve(url) else url)
            return true
        }
    }
}
