/*
 * Displays one guide or FAQ entry as HTML. initView builds a web view through IWebViewFactory and
 * places it in flContent before any request goes out. onDetailSuccess loads the returned HTML, or
 * shows the server's message when the reply is unsuccessful. onDestroy cancels the detail request
 * by its path tag and then releases the web view.
 */
package com.pritator.hlj.mine.activity

import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout

import com.pritator.hlj.base.base.BaseActivity
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.base.widget.webview.IWebView
import com.pritator.hlj.base.widget.webview.IWebViewFactory
import com.pritator.hlj.mine.R
import com.pritator.hlj.mine.bean.WebviewDetailEntity
import com.pritator.hlj.mine.bean.WebviewEntity
import com.pritator.hlj.mine.mvp.IWebviewView
import com.pritator.hlj.mine.mvp.WebviewPresenter

/**
 * 操作指南、常见问题详情
 *
 * Started by OperationGuideListActivity with the notice id in the "id" extra; the detail is
 * fetched through WebviewPresenter.getdetail and its HTML shown in the web view.
 */
class OperationGuideActivity : BaseActivity(), IWebviewView {

    private var noticeId: String? = null

    private var iWebView: IWebView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_operation_guide
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.mine_operation_guide_detail)
    }

    override fun initView(savedInstanceState: Bundle?) {
        noticeId = intent.getStringExtra("id")

        iWebView = IWebViewFactory.get(this)
        iWebView?.setParam()
        // The view is attached only if the factory produced one; the -1 values are MATCH_PARENT,
        // so it fills the container.
        iWebView?.webView?.let {
            findViewById<FrameLayout>(R.id.flContent)?.addView(it, FrameLayout.LayoutParams(-1, -1))
        }

        // Copied to a local so the null-or-empty check smart-casts it to a non-null String for
        // getdetail. A missing id gets the request-error toast, and no request is made.
        val id = noticeId
        if (id.isNullOrEmpty()) {
            ToastUtils.showGravityShortToast(this, getString(R.string.base_lbl_request_error))
            return
        }
        showLoadingDialog(true, message = getString(R.string.lbl_loading))
        WebviewPresenter(this).getdetail(id)
    }

    override fun onDetailSuccess(entity: WebviewDetailEntity) {
        dismissLoadingDialog()
        if (entity.isSuccess) {
            // The HTML is passed as data, with UTF-8 given in both the MIME type and the encoding
            // argument.
            iWebView?.loadData(entity.data?.contentHasTitle, "text/html;charset=utf-8", "UTF-8")
        } else {
            ToastUtils.showGravityShortToast(this, entity.message)
        }
    }

    override fun onDetailFailed() {
        dismissLoadingDialog()
        ToastUtils.showGravityShortToast(this, getString(R.string.base_lbl_request_error))
    }

    /**
     * 列表请求不在本页发出
     */
    override fun onSuccess(entity: WebviewEntity) {
    }

    override fun onFailed() {
    }

    override fun onDestroy() {
        // Requests are tagged with their path.
        OkGoManager.getInstance().myCancelTag("/sisp/gov/notice/getGovernmentDetail")
        // Released after the request is cancelled and before the superclass is destroyed.
        iWebView?.release()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 返回键先回退网页
        if (keyCode == KeyEvent.KEYCODE_BACK && iWebView?.canGoBack() == true) {
            iWebView?.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
