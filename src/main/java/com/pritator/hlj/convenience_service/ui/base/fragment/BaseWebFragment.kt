/*
 * Wraps an IWebView from IWebViewFactory inside the fragment's content frame and loads a stored
 * URL into it. The host sets the URL and the geolocation flag first. initView builds the view, and
 * onActivityCreated then calls loadURL, which configures the view, optionally enables geolocation,
 * lets the host customise it and loads the page. The back key walks page history before closing
 * the host, and onDestroy releases the web view.
 */
package com.pritator.hlj.convenience_service.ui.base.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.pritator.hlj.base.base.BaseFragment
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.base.widget.webview.IWebView
import com.pritator.hlj.base.widget.webview.IWebViewFactory
import com.pritator.hlj.convenience_service.R
import com.pritator.hlj.convenience_service.ui.base.BaseWebViewActivity

/**
 * 服务大厅 公共的WebView的fragment
 */
class BaseWebFragment : BaseFragment() {

    private val TAG = "BaseWebFragment"

    /** web View 接口  */
    @Suppress("MemberVisibilityCanBePrivate")
    private var webView: IWebView? = null

    /**
     * 是否 获取 H5的定位
     */
    private var isGetGeolocation: Boolean = false

    private var mURL: String? = null

    fun setURL(url: String) {
        this.mURL = url
    }

    /**
     * 设置 webView 并加载 URL
     */
    fun loadURL() {
        // Configuration runs on every loadURL call, including reloads started by
        // BaseWebViewActivity.loadUrl.
        initWebView()
        if (isGetGeolocation) {
            setGeolocationEnabled()
        }
        // Only a BaseWebViewActivity host gets the otherPerformSet hook; any other host skips it.
        if (activity is BaseWebViewActivity) {
            (activity as BaseWebViewActivity).otherPerformSet(webView)
        }
        urLLoad()
    }

    /**
     * 是否 获取 H5的定位
     */
    fun setIsGetGeolocation(isGetGeolocation: Boolean) {
        this.isGetGeolocation = isGetGeolocation
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.fragment_convenience_service_web
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mView?.let { rootView ->
            val flContent = rootView.findViewById<View>(R.id.flContent) as ViewGroup
            activity?.let {
                webView = IWebViewFactory.get(it)
                val view: View? = webView?.getWebView()
                // A null view leaves the frame empty, although webView itself stays set.
                view ?: return@let
                flContent?.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loading waits until the host activity exists, so the URL and flag set in the host's
        // onCreate are already in place.
        loadURL()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        webView?.setParam()
        // Network images are blocked at setup, and nothing in this class unblocks them.
        webView?.setBlockNetworkImage(true)
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun setGeolocationEnabled() {
        webView?.setGeolocationParam()
    }

    private fun urLLoad() {
        // With no URL stored, nothing is loaded.
        mURL?.let {
            webView?.loadUrl(it);
            LogUtil.e("loadUrl了")
            LogUtil.e(webView == null)
        }
    }

    /**
     * 回退按钮是否需要 做什么操作
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        webView?.let {
            // The back key steps back through page history and consumes the key when the page can
            // go back.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (it.canGoBack()) {
                    it.goBack()
                    return true
                }
            }
        }
        // Otherwise the back key finishes the host activity yet still returns false, so the caller
        // goes on to its own handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity?.finish()  // 直接 关闭 该Activity
        }
        return false
    }

    override fun onDestroy() {
        // The web view is released before the reference is cleared, so later loadURL or onKeyDown
        // calls do nothing.
        webView?.release()
        webView = null
        super.onDestroy()
    }

}
