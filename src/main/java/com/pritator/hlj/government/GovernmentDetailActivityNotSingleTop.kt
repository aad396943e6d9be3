/*
 * Repeats GovernmentDetailActivity's notice-detail flow under its own route as a final class:
 * initView mounts the factory's WebView in flContent, shows a loading dialog and requests the
 * notice by noticeId, and the presenter's success or failure callback closes the dialog.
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

@Route(path ="/government/GovernmentDetailActivityNotSingleTop" )
class GovernmentDetailActivityNotSingleTop : BaseActivity(), IGovernmentDetailView {

    /**
     * Set from the "id" extra by its Autowired injector; initView passes it with !!, so the extra
     * must be present.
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
        // A null factory result means no view is added, and every later iWebView call is skipped
        // through safe calls.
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
        // A reply whose isSuccess() is false only closes the dialog, leaving the WebView empty.
        if( entity!!.isSuccess() ){
            iWebView?.loadData( entity.data?.contentHasTitle  , "text/html;charset=utf-8", "UTF-8")
        }
    }

    override fun onGovernmentDetailFailed() {
        dismissLoadingDialog()
    }
    override fun onDestroy() {
        // cancelTAG runs on a fresh presenter rather than the one built in initView, and the
        // WebView is released before super.onDestroy.
        GovernmentDetailPresenter(this).cancelTAG()
        //回收WebView
        iWebView?.release()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returns true only when the WebView could go back; any other key, or back with no
        // history, falls through to the default.
        if (iWebView != null && keyCode == KeyEvent.KEYCODE_BACK) {
            if (iWebView!!.canGoBack()) {
                iWebView?.goBack() // goBack()表示返回WebView的上一页面
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
