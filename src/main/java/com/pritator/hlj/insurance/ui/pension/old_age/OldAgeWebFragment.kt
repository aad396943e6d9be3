/*
 * Hosts a WebView from IWebViewFactory inside the fragment's flContent container and loads a URL
 * that is handed in from outside. initView has to run first so that webView exists. loadURL then
 * stores the URL, applies setParam and loads the page. If the view was never created, that call
 * does nothing visible. Back presses step back through page history, and onDestroy releases the
 * view.
 */
package com.pritator.hlj.insurance.ui.pension.old_age

import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.base.widget.webview.IWebView
import com.pritator.hlj.base.widget.webview.IWebViewFactory
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.ui.pension.injure.base.MyBaseFragment

class OldAgeWebFragment : MyBaseFragment() {

    private val TAG = "OldAgeWebFragment"
    /**
     * Set in initView only when the fragment has both a root view and an activity; while it is
     * null, loading and back-key handling do nothing.
     */
    private var webView: IWebView? = null

    private var titleName: String? = null

    private var mURL: String? = null

    /**
     * Callers must invoke this after initView; an earlier call only records mURL, and nothing in
     * this class loads it later.
     */
    fun loadURL(url: String) {
        mURL = url

        LogUtil.e(TAG, "mURL")
        LogUtil.e(TAG, mURL)

        initWebView()
        loadUrl()
    }

    override fun getLayoutId(): Int = R.layout.fragment_insurance_old_age_web

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mView?.let {
            val flContent= it.findViewById<View>(R.id.flContent) as ViewGroup
            activity?.let { activity ->
                webView = IWebViewFactory.get(activity)
                // This local shadows the field: it is the platform WebView held by the wrapper,
                // which is what gets attached to the container.
                val webView = this.webView?.getWebView()
                if (flContent != null && webView != null) {
                    // Matching the parent in both directions lets the page fill the whole content
                    // area.
                    flContent.addView(webView, FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)
                    )
                }
            }

        }
    }

    private fun initWebView() {
        if (webView != null) {
            webView?.setParam()
        }
    }

    private fun loadUrl() {
        if (webView != null && null != mURL) {
            // mURL has just been checked for null, so the empty fallback only satisfies the type.
            webView?.loadUrl(mURL?:"")
        }
    }

    /**
     * Returning true consumes the back key while there is page history; false leaves the key to
     * the host.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (webView != null && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView?.canGoBack() == true) {
                webView?.goBack() // goBack()表示返回WebView的上一页面
                return true
            }
        }

        return false
    }

    /**
     * Dismisses the loading dialog both when a page finishes and when it fails, so a failed load
     * does not leave the dialog showing; URL overrides keep default handling.
     */
    private fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                dismissLoadingDialog()
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                dismissLoadingDialog()
                super.onReceivedError(view, request, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                LogUtil.e(TAG, "shouldOverrideUrlLoading")
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    /**
     * The wrapper is released before the reference is cleared and the framework teardown runs;
     * afterwards every webView call in this class does nothing.
     */
    override fun onDestroy() {
        webView?.release()
        webView = null
        super.onDestroy()

    }
}
