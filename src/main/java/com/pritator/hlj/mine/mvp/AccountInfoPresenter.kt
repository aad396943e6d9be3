/*
 * Fetches the signed-in account's details and reports them to an IAccountInfoView.
 * queryAccountInfo sends the stored user name as accountId to the account-info path and forwards
 * either the parsed AccountInfoEntity or the failure to the view. cancelTag cancels by that same
 * path string.
 */
package com.pritator.hlj.mine.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.base.utils.Preference
import com.pritator.hlj.mine.bean.AccountInfoEntity
import com.pritator.hlj.mine.bean.AccountInfoParam

class AccountInfoPresenter(accountView: IAccountInfoView) {

    var accountView: IAccountInfoView = accountView

    /**
     * Read through the Preference delegate under key "user_name", with an empty default, whenever
     * a request parameter is built.
     */
    private var shareUserName by Preference("user_name", "")

    /**
     * 查询个人信息
     */
    fun queryAccountInfo() {
        val param = AccountInfoParam(accountId = shareUserName)
        OkGoManager.getInstance().okGoRequestManage(
            "/sisp/iface/account/getAccountInfo",
            param,
            AccountInfoEntity::class.java,
            object : OkGoRequestCallback<AccountInfoEntity>() {
                override fun onSuccess(t: AccountInfoEntity) {
                    accountView.onAccountInfo(t)
                }

                override fun onError(throwable: Throwable?) {
                    accountView.onRequestFailed()
                }
            }
        )
    }

    /**
     * 取消网络请求
     */
    fun cancelTag() {
        // This is the same string as the path in queryAccountInfo, so change both together.
        OkGoManager.getInstance().myCancelTag("/sisp/iface/account/getAccountInfo")
    }
}
