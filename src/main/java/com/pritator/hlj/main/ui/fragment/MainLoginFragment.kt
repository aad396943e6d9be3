/*
 * Fills the home-page header with the logged-in user's card details, and refreshes it whenever an
 * UpdatePicAndNOEvent is posted. initView does the first fill. onActivityCreated subscribes to the
 * default EventBus and onDestroy unsubscribes, so updates arrive only between those two calls.
 * Both paths call updateSurface, which reads the current login info from LoginStatusManager each
 * time rather than taking data from the event.
 */
package com.pritator.hlj.main.ui.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.pritator.hlj.base.base.BaseFragment
import com.pritator.hlj.base.event.UpdatePicAndNOEvent
import com.pritator.hlj.base.utils.BitmapUtils
import com.pritator.hlj.base.utils.JavaStringTool
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.login.utils.LoginStatusManager
import com.pritator.hlj.main.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页头部, 用户成功登陆后，展示用户数据
 */
class MainLoginFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_login_main_top
    }

    override fun initView(savedInstanceState: Bundle?) {
        updateSurface()
    }

    /**
     * 更新界面
     */
    private fun updateSurface() {
        // 展示用户信息
        val loginEntity = LoginStatusManager.getInstance().loginInfo
        // With no login info nothing is written, so the views keep their layout defaults or
        // earlier values. The name and ID number go through JavaStringTool before display, while
        // the card number is shown as stored.
        loginEntity?.let {
            view!!.findViewById<TextView>(R.id.tv_main_card_name).text = JavaStringTool.replaceName(it.userName)
            view!!.findViewById<TextView>(R.id.tv_main_ss_num).text = JavaStringTool.replaceIdNum(it.sfzh)
            view!!.findViewById<TextView>(R.id.tv_main_card_num).text = it.cardNo
            // A null or empty cardPic leaves the avatar untouched, so an earlier image stays on
            // screen.
            if (!it.cardPic.isNullOrEmpty()) {
                view!!.findViewById<ImageView>(R.id.iv_login_card_avatar).setImageBitmap(BitmapUtils.stringToBitmap(it.cardPic!!))
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // 注销 event bus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * MAIN delivery lets updateSurface touch views directly, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun UpdatePicAndNO(event: UpdatePicAndNOEvent) {
        LogUtil.e(">>>>>>>>>>>> MainLoginFragment 更新实名认证的信息")
        updateSurface()
    }
}
