/*
 * Asks for the login password, hashes it with MD5 and has CheckLoginPwdPresenter verify it. On a
 * confirmed match it opens the route in nextPath and closes itself. ARouter injects titleName and
 * nextPath from intent extras, so callers must supply both when routing here.
 */
package com.pritator.hlj.card.ui

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pritator.hlj.base.base.BaseActivity
import com.pritator.hlj.base.utils.MD5Util
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.card.R
import com.pritator.hlj.card.bean.CardBasicEntity
import com.pritator.hlj.card.mvp.CheckLoginPwdPresenter
import com.pritator.hlj.card.mvp.ICheckLoginPwdView

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.activity_check_login_pwd.*

/**
 * 校验登录密码
 */
@Route(path = "/card/CheckPwdActivity")
class CheckPwdActivity : BaseActivity(), ICheckLoginPwdView {
    @Autowired
    @JvmField
    var titleName: String = ""

    @Autowired
    @JvmField
    var nextPath: String = ""

    override fun getLayoutId() = R.layout.activity_check_login_pwd

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(titleName)
    }

    /**
     * 密码校验下一步
     */
    fun checkPwdNext(view: View) {
        // Surrounding spaces are dropped, so a password of only spaces counts as empty and no
        // request is sent.
        val loginPwd = et_check_login_pwd.text.toString().trim()
        if (loginPwd.isEmpty()) {
            ToastUtils.showGravityLongToast(this, getString(R.string.card_hint_login_pwd))
            return
        }

        showLoadingDialog()
        CheckLoginPwdPresenter(this).checkLoginPwd(MD5Util.encrypt(loginPwd))
    }

    /**
     * 密码校验成功
     */
    override fun onCheckPwdSuccess(entity: CardBasicEntity) {
        dismissLoadingDialog()

        if (entity.isSuccess) {
            // greenChannel skips ARouter interceptors for this jump. Finishing afterwards keeps
            // the password screen out of the back stack.
            ARouter.getInstance().build(nextPath).greenChannel().navigation()
            this.finish()
        } else {
            ToastUtils.showGravityLongToast(this, entity.message)
        }
    }

    /**
     * 密码校验失败
     */
    override fun onCheckPwdFailed(what: Int) {
        dismissLoadingDialog()
        // Every request failure, whatever its code, gets the same generic message.
        ToastUtils.showGravityLongToast(this, getString(R.string.base_request_error))
    }
}
