/*
 * Checks a password the user typed against the stored login account. It sends the saved user name
 * and the password to CHECK_LOGIN_PWD, then reports onCheckPwdSuccess with the reply or
 * onCheckPwdFailed(1).
 */
package com.pritator.hlj.card.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.base.utils.Preference
import com.pritator.hlj.card.bean.CardBasicEntity
import com.pritator.hlj.card.bean.param.CheckLoginPwdParam
import com.pritator.hlj.card.common.CardCommon.CHECK_LOGIN_PWD

/**
 * @desc 验证密码
 */
class CheckLoginPwdPresenter(checkPwdView: ICheckLoginPwdView) {

    /**
     * The view receives both callbacks of checkLoginPwd.
     */
    var checkPwdView: ICheckLoginPwdView

    /**
     * Reads the stored login user name from preferences, empty string if none was saved, and sends
     * it as accountId.
     */
    private var shareUserName      by Preference("user_name","")

    init {
        this.checkPwdView = checkPwdView
    }

    /**
     * @desc 验证密码
     * @param oldPwd 旧密码
     * */
    fun checkLoginPwd(oldPwd: String) {
        // shareUserName is read through the Preference delegate on each call. So accountId is
        // whatever the delegate returns when checkLoginPwd runs, not when the presenter was built.
        val param = CheckLoginPwdParam(accountId = shareUserName, accountPwd = oldPwd)
        OkGoManager.getInstance().okGoRequestManage(CHECK_LOGIN_PWD,
                param,
                CardBasicEntity::class.java,
                object : OkGoRequestCallback<CardBasicEntity>() {
                    override fun onSuccess(t: CardBasicEntity) {
                        checkPwdView.onCheckPwdSuccess(t)
                    }

                    override fun onError(throwable: Throwable?) {
                        // The only failure code this presenter sends is 1.
                        checkPwdView.onCheckPwdFailed(1)
                    }

                })
    }
}
