/*
 * Shows the logged-in user's name, ID number, card number and card photo, and sends a card
 * activation request for that user. updateSurface re-reads the data from LoginStatusManager at
 * start-up and on every UpdatePicAndNOEvent from EventBus. Tapping activate shows a loading
 * dialog, and CardActivationPresenter answers through onActivationSuccess or onActivationFailed,
 * each of which dismisses that dialog first.
 */
package com.pritator.hlj.card.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.base.base.BaseActivity
import com.pritator.hlj.base.dialog.DialogUtils
import com.pritator.hlj.base.event.UpdatePicAndNOEvent
import com.pritator.hlj.base.utils.BitmapUtils
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.card.R
import com.pritator.hlj.card.bean.CardBasicEntity
import com.pritator.hlj.card.mvp.CardActivationPresenter
import com.pritator.hlj.card.mvp.IActivationView
import com.pritator.hlj.login.bean.UserLoginEntity
import com.pritator.hlj.login.utils.LoginStatusManager

import kotlinx.android.synthetic.main.activity_card_activation.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 卡激活页面
 */
@Route(path = "/card/CardActivationActivity")
class CardActivationActivity : BaseActivity(), IActivationView {
    /**
     * Snapshot taken by the last updateSurface call; the activation request reads its ID number
     * and name from here.
     */
    private var loginInfo: UserLoginEntity.LoginBean? = null

    override fun getLayoutId() = R.layout.activity_card_activation

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.card_activation)
    }

    /**
     * 显示登录用户信息
     */
    override fun initView(savedInstanceState: Bundle?) {
        updateSurface()
    }

    private fun updateSurface() {
        loginInfo = LoginStatusManager.getInstance().loginInfo
        tv_card_activation_name.text = loginInfo?.accountName
        tv_card_activation_id_num.text = loginInfo?.sfzh
        tv_card_activation_card_num.text = loginInfo?.cardNo
        // The avatar is replaced only when a picture string exists; otherwise the image view keeps
        // what it showed before.
        if (loginInfo?.cardPic != null) {
            riv_card_activation_avatar.setImageBitmap(BitmapUtils.stringToBitmap(loginInfo?.cardPic))
        }
    }

    /**
     * 点击“激活”按钮
     */
    fun clickCardActivation(view: View) {
        showLoadingDialog()
        // A new presenter is built on each tap, and null values from a missing login are passed
        // through as they are.
        CardActivationPresenter(this).cardActivation(loginInfo?.sfzh, loginInfo?.accountName)
    }

    /**
     * 激活信息上传成功
     */
    override fun onActivationSuccess(entity: CardBasicEntity) {
        dismissLoadingDialog()

        // isSuccess separates success from a server refusal. On success, confirming the dialog
        // also closes this page. On refusal only the dialog closes, so the user can try again.
        if (entity.isSuccess) {
            DialogUtils.showDialog(this, R.drawable.ic_small_succeed, entity.message, DialogInterface.OnClickListener { _, _ -> finish() })
        } else {
            DialogUtils.showDialog(this, R.drawable.ic_small_fail, entity.message, DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() })
        }
    }

    /**
     * 激活信息上传失败
     */
    override fun onActivationFailed() {
        dismissLoadingDialog()
        // Reached when the request itself failed, so a generic request-error text replaces the
        // server message.
        DialogUtils.showDialog(this, R.drawable.ic_small_fail, getString(R.string.base_request_error), DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard avoids a second register call, which EventBus rejects for an already
        // registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * 消息订阅，更新实名认证信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun UpdatePicAndNO(event: UpdatePicAndNOEvent) {
        LogUtil.e(">>>>>>>>>>>> CardActivationActivity 更新实名认证的信息")
        // Delivered on the main thread, so the views can be rewritten directly.
        updateSurface()
    }
}
