/*
 * Shows a notice page in a web view and lets the user move on only after ticking the agreement
 * checkbox. When the box is ticked, it routes by path to the mailing form and finishes itself. The
 * web view is created in onCreate and serves the back key from its history first. It is released
 * in onDestroy.
 */
package com.pritator.hlj.card.ui.mail

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.base.BaseActivity
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.base.widget.SingleClickListener
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.base.widget.webview.IWebView
import com.pritator.hlj.base.widget.webview.IWebViewFactory
import com.pritator.hlj.card.R

/**
 *  邮寄须知协议页面
 */
@Route(path = "/card/MailNoticeActivity",priority = 1)
class MailNoticeAgreementActivity : BaseActivity() {
    /**
     * This field is null before onCreate, and every use is null-safe.
     */
    private var iWebView: IWebView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_card_mail_notice_agreement
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(getString(R.string.card_title_mail_notice))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory's result may carry no webView. Only a present view is added to the
        // container, while setup and loading still go through iWebView.
        iWebView = IWebViewFactory.get(this)
        iWebView?.setParam()
        iWebView?.setWebViewClient(WebViewClient())
        if (iWebView?.webView != null) {
            findViewById<FrameLayout>(R.id.flContent).addView(iWebView?.webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }

        iWebView?.loadUrl("http://203.0.113.10:86/sisp/mailnote/mailnote.html")

        findViewById<Button>(R.id.btnNextStep).setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (!findViewById<CheckBox>(R.id.cbDeal).isChecked) {
                    ToastUtils.showGravityShortToast(JinLinApp.context!!,
                            getString(R.string.card_agree_a_deal_require))
                } else {
                    // The path must equal the @Route on LongDistanceMailingActivity. Finishing
                    // means back from the form does not return here.
                    ARouter.getInstance().build("/card/LongDistanceMailingActivity").navigation()
                    finish()
                }
            }
        })
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The elvis makes a missing web view count as having no history.
            if (iWebView?.canGoBack() ?: false) {
                iWebView?.goBack()
                return true
            }
            // After finish, control still falls through to super.onKeyDown for the same back key.
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        if (iWebView != null) {
            // The web view is released before super.onDestroy runs.
            iWebView!!.release()
        }
        super.onDestroy()
    }

}
