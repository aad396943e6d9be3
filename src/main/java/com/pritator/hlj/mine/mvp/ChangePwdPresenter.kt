/*
 * Drives the change-password flow against two server paths and reports to an IChangePwdView.
 * checkAccountPwd verifies the old password, and resetAccountPwd sends both the old and the new
 * one. Both calls use the stored user name as accountId, and their failures share one view method,
 * told apart by the number passed.
 */
package com.pritator.hlj.mine.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.base.utils.Preference
import com.pritator.hlj.mine.bean.ChangePwdParam
import com.pritator.hlj.mine.bean.MineBasicBean

class ChangePwdPresenter(changePwdView: IChangePwdView) {

    var changePwdView: IChangePwdView = changePwdView

    /**
     * Read from preferences under key "user_name", default empty, and used as accountId in both
     * requests.
     */
    private var shareUserName by Preference("user_name", "")

    /**
     * 校验密码
     */
    fun checkAccountPwd(oldPwd: String) {
        // oldPwd is sent exactly as given, so any hashing must happen in the caller.
        val param = ChangePwdParam(accountId = shareUserName, accountPwd = oldPwd)
        OkGoManager.getInstance().okGoRequestManage(
            "/sisp/iface/account/checkAccountPwd",
            param,
            MineBasicBean::class.java,
            object : OkGoRequestCallback<MineBasicBean>() {
                override fun onSuccess(t: MineBasicBean) {
                    changePwdView.onCheckPwdSuccess(t)
                }

                override fun onError(throwable: Throwable?) {
                    // 1 marks a failed check, so the view can tell it apart from a failed reset,
                    // which passes 2.
                    changePwdView.onChangePwdFailed(1)
                }
            }
        )
    }

    /**
     * 重置密码
     */
    fun resetAccountPwd(oldPwd: String, newPwd: String) {
        // newPwd goes into reAccountPwd, next to the old password in accountPwd.
        val param = ChangePwdParam(accountId = shareUserName, accountPwd = oldPwd, reAccountPwd = newPwd)
        OkGoManager.getInstance().okGoRequestManage(
            "/sisp/iface/account/resetAccountPwd",
            param,
            MineBasicBean::class.java,
            object : OkGoRequestCallback<MineBasicBean>() {
                override fun onSuccess(t: MineBasicBean) {
                    changePwdView.onResetPwdSuccess(t)
                }

                override fun onError(throwable: Throwable?) {
                    changePwdView.onChangePwdFailed(2)
                }
            }
        )
    }
}
