/*
 * Shows the logged-in user's name and ID number and asks CardBaiscPresenter to release a reported
 * card loss for that user. For any server answer, onCardBasicRequestSuccess opens
 * ReleaseLossResultActivity with the outcome flag and message. A failed request only shows a
 * toast.
 */
package com.pritator.hlj.card.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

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

import kotlinx.android.synthetic.main.activity_release_loss.*

/**
 * 释放挂失页面
 */
@Route(path = "/card/ReleaseLossActivity")
class ReleaseLossActivity : BaseActivity(), ICardBasicView {
    private var loginInfo: UserLoginEntity.LoginBean? = null

    override fun getLayoutId() = R.layout.activity_release_loss

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.release_loss)
    }

    override fun initView(savedInstanceState: Bundle?) {
        loginInfo = LoginStatusManager.getInstance().loginInfo
        // With no login, the name and ID fields keep their layout defaults.
        if (null != loginInfo) {
            tv_release_loss_name.text = loginInfo?.accountName
            tv_release_loss_id_num.text = loginInfo?.sfzh
        }
    }

    /**
     * 执行释放挂失业务
     */
    fun cardReleaseLoss(view: View) {
        showLoadingDialog()
        val presenter = CardBaiscPresenter(this)
        // The request is sent only when initView found login info.
        if (null != loginInfo) {
            presenter.releaseLoss(loginInfo?.sfzh!!, loginInfo?.accountName!!)
        }
    }

    /**
     * 释放挂失业务执行成功
     */
    override fun onCardBasicRequestSuccess(entity: CardBasicEntity) {
        dismissLoadingDialog()

        val intent = Intent(this, ReleaseLossResultActivity::class.java)
        // loss_process_status carries entity.isSuccess and loss_process_message carries the server
        // text, so the result page shows refusals as well as successes.
        if (entity.isSuccess) {
            intent.putExtra("loss_process_status", true)
        } else {
            intent.putExtra("loss_process_status", false)
        }
        intent.putExtra("loss_process_message", entity.message)
        startActivity(intent)
    }

    /**
     * 释放挂失业务执行失败
     */
    override fun onCardBasicRequestFaild() {
        dismissLoadingDialog()
        // A failed request keeps the user on this page with a generic error.
        ToastUtils.showGravityLongToast(this, getString(R.string.base_request_error))
    }
}
