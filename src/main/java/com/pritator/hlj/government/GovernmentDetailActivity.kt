/*
 * Shows one government notice as HTML in a WebView. initView adds the factory's WebView to
 * flContent, shows a loading dialog and asks GovernmentDetailPresenter for the notice; either
 * presenter callback closes the dialog. The back key walks WebView history before leaving.
 */
package com.pritator.hlj.government

import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.base.base.BaseActivity
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.base.widget.webview.IWebView
import com.pritator.hlj.base.widget.webview.IWebViewFactory
import com.pritator.hlj.government.bean.GovernmentDetailEntity
import com.pritator.hlj.government.mvp.GovernmentDetailPresenter
import com.pritator.hlj.government.mvp.IGovernmentDetailView
import kotlin.jvm.JvmField

@Route(path = "/government/GovernmentDetailActivity")
open class GovernmentDetailActivity : BaseActivity(), IGovernmentDetailView {

    /**
     * Set from the "id" extra by the matching Autowired injector; initView requires it non-null
     * because it passes it with !!.
     */
    @JvmField
    @Autowired(name = "id")
    var noticeId: String? = null

    var iWebView: IWebView? = null

    override fun getLayoutId() = R.layout.activity_government_detail

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.lbl_government_detail)
    }

    override fun initView(savedInstanceState: Bundle?) {
        iWebView = IWebViewFactory.get(this)
        if (iWebView != null) {
            iWebView?.setParam()
        }
        // When the factory returns null, nothing is added and the later loadData and back-key
        // handling are skipped by the null checks.
        val webV = iWebView?.webView
        if (webV != null) {
            val frameLayout = findViewById<FrameLayout>(R.id.flContent)
            frameLayout.addView(webV, FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        showLoadingDialog(true, false, getString(R.string.lbl_loading))
        val governmentPresenter = GovernmentDetailPresenter(this)
        governmentPresenter.getGovernmentNoticeDetail(noticeId!!)

    }

    override fun onGovernmentDetail(  entity : GovernmentDetailEntity) {
        dismissLoadingDialog()
        // Only when isSuccess() is true is contentHasTitle loaded as UTF-8 HTML; otherwise the
        // page stays blank.
        if( entity!!.isSuccess() ){
            iWebView?.loadData( entity.data?.contentHasTitle  , "text/html;charset=utf-8", "UTF-8")
        }
    }

    override fun onGovernmentDetailFailed() {
        dismissLoadingDialog()
    }
    override fun onDestroy() {
        GovernmentDetailPresenter(this).cancelTAG()
        //回收WebView
        iWebView?.release()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back press only while the WebView has history; otherwise the default
        // handling runs.
        if (iWebView != null && keyCode == KeyEvent.KEYCODE_BACK) {
            if (iWebView!!.canGoBack()) {
                iWebView?.goBack() // goBack()表示返回WebView的上一页面
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
