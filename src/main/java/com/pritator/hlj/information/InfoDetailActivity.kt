/*
 * Shows one information notice as HTML in a web view. initView builds the web view, shows a
 * loading dialog and asks InfoDetailPresenter for the notice, and both callbacks close the dialog.
 * onDestroy cancels the request and releases the web view, and the back key walks the web history
 * first.
 */
package com.pritator.hlj.information

import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.base.base.BaseActivity
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.base.widget.webview.IWebView
import com.pritator.hlj.base.widget.webview.IWebViewFactory
import com.pritator.hlj.government.mvp.IInfoDetailView
import com.pritator.hlj.information.bean.InfoDetailEntity
import com.pritator.hlj.information.mvp.InfoDetailPresenter
import kotlin.jvm.JvmField

/**
 * 公告详情
 */
@Route(path = "/info/InfoDetailActivity")
class InfoDetailActivity : BaseActivity(), IInfoDetailView{

    /**
     * Filled from the "id" intent extra and must be non-null by the time initView runs.
     */
    @Autowired
    @JvmField
    var infoId : String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_info_detail
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.lbl_info_detail)
    }

    private var iWebView: IWebView? = null

    override fun initView(savedInstanceState: Bundle?) {

        iWebView = IWebViewFactory.get(this)
        iWebView?.setParam()
        iWebView?.apply {
            if (webView != null) {
                val layout = findViewById<FrameLayout>(R.id.flContent)
                // -1 by -1 is MATCH_PARENT in both directions, so the web view fills the frame.
                layout.addView(webView, FrameLayout.LayoutParams(-1, -1))
            }
        }

        showLoadingDialog(true, message = getString(R.string.lbl_loading))

        val presenter = InfoDetailPresenter(this@InfoDetailActivity)
        // The !! throws if no id arrived, so the route must always supply one.
        presenter.getInfoDetail(infoId!!)
    }


    override fun onInfoNoticeDetail(entity: InfoDetailEntity) {
        dismissLoadingDialog()

        // When the flag is false the dialog still closes but nothing is loaded, which leaves the
        // page blank.
        if (entity.isSuccess) {
            iWebView?.loadData(entity.data?.contentHasTitle,  "text/html;charset=utf-8","UTF-8")
        }

    }

    override fun onInfoNoticeDetailFail() {
        dismissLoadingDialog()
    }

    override fun onDestroy() {
        val presenter = InfoDetailPresenter(this@InfoDetailActivity)
        presenter.cancelTAG()
        if (iWebView != null) {
            iWebView!!.release()
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 返回键
        if (iWebView != null && KeyEvent.KEYCODE_BACK == keyCode) {
            // Returning true consumes the back press, so the activity stays open while web history
            // remains.
            if (iWebView?.canGoBack() == true) {
                iWebView?.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
