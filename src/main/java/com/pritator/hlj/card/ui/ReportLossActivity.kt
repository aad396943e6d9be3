/*
 * Lets the logged-in user report their card lost. initView caches the login info and shows its
 * name and sfzh. The button handler sends both values through CardBaiscPresenter, which calls back
 * through ICardBasicView. A reply opens ReportLossResultActivity, and a failed request only shows
 * a toast.
 */
package com.pritator.hlj.card.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.base.base.BaseActivity
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.card.R
import com.pritator.hlj.card.bean.CardBasicEntity
import com.pritator.hlj.card.mvp.CardBaiscPresenter
import com.pritator.hlj.card.mvp.ICardBasicView
import com.pritator.hlj.login.bean.UserLoginEntity
import com.pritator.hlj.login.utils.LoginStatusManager

@Route(path = "/card/ReportLossActivity")
class ReportLossActivity : BaseActivity(), ICardBasicView {

    private var loginInfo: UserLoginEntity.LoginBean? = null

    override fun getLayoutId(): Int = R.layout.activity_report_loss

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.report_loss)
    }

    override fun initView(savedInstanceState: Bundle?) {

        // This is read once here. cardReportLoss uses this cached copy rather than querying the
        // manager again.
        loginInfo = LoginStatusManager.getInstance().loginInfo
        if (loginInfo != null) {
            findViewById<TextView>(R.id.tv_report_loss_name).text = loginInfo?.accountName
            findViewById<TextView>(R.id.tv_report_loss_id_num).text = loginInfo?.sfzh
        }
    }

    /**
     * A new presenter is built on each tap. The request goes out only when the login info exists,
     * and both sfzh and accountName must be non-null or the !! operators throw.
     */
    fun cardReportLoss(view: View) {

        showLoadingDialog()
        val cardBaiscPresenter = CardBaiscPresenter(this)
        if (loginInfo != null) {
            cardBaiscPresenter.reportLoss(loginInfo?.sfzh!!, loginInfo?.accountName!!)
        }
    }

    /**
     * Both extras are always set. The message may be null, and the result screen then shows its
     * default text.
     */
    override fun onCardBasicRequestSuccess(entity: CardBasicEntity) {
        dismissLoadingDialog()

        val intent = Intent(this, ReportLossResultActivity::class.java)
        if (entity.isSuccess) {
            intent.putExtra("loss_process_status", true)
        } else {
            intent.putExtra("loss_process_status", false)
        }
        intent.putExtra("loss_process_message", entity.message)
        startActivity(intent)
    }

    /**
     * The dialog is dismissed here too, so it never outlives a failed request.
     */
    override fun onCardBasicRequestFaild() {
        dismissLoadingDialog()
        ToastUtils.showGravityLongToast(this, getString(R.string.base_request_error))
    }
}
