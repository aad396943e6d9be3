/*
 * Saves single fields of the signed-in account's profile: company name, postal address or picture.
 * Each method builds a SaveAccountParam with the stored user name as accountId plus just one
 * field, then posts it to the same save path. All of them report through the same two view
 * methods, so the view cannot tell which save finished. A caller that starts more than one save at
 * a time must track them itself.
 */
package com.pritator.hlj.mine.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.base.utils.Preference
import com.pritator.hlj.mine.bean.MineBasicBean
import com.pritator.hlj.mine.bean.SaveAccountParam

class SaveAccountPresenter(saveAccountView: ISaveAccountView) {

    var saveAccountView: ISaveAccountView = saveAccountView

    /**
     * Preference-backed user name under key "user_name", default empty, used as accountId in every
     * save.
     */
    private var shareUserName by Preference("user_name", "")

    /**
     * 保存单位名称
     */
    fun saveAccountCompany(company: String) {
        // Only company is set here; the other SaveAccountParam fields keep their defaults.
        val param = SaveAccountParam(accountId = shareUserName, company = company)
        OkGoManager.getInstance().okGoRequestManage(
            "/sisp/iface/account/saveAccountInfo",
            param,
            MineBasicBean::class.java,
            object : OkGoRequestCallback<MineBasicBean>() {
                override fun onSuccess(t: MineBasicBean) {
                    saveAccountView.onSaveSuccess(t)
                }

                override fun onError(throwable: Throwable?) {
                    saveAccountView.onSaveFailed()
                }
            }
        )
    }

    /**
     * 保存个人通信地址
     */
    fun saveAccountCommunication(communication: String) {
        // The communication text is sent in the address field.
        val param = SaveAccountParam(accountId = shareUserName, address = communication)
        OkGoManager.getInstance().okGoRequestManage(
            "/sisp/iface/account/saveAccountInfo",
            param,
            MineBasicBean::class.java,
            object : OkGoRequestCallback<MineBasicBean>() {
                override fun onSuccess(t: MineBasicBean) {
                    saveAccountView.onSaveSuccess(t)
                }

                override fun onError(throwable: Throwable?) {
                    saveAccountView.onSaveFailed()
                }
            }
        )
    }

    /**
     * Sends the picture as a Base64 string in pic, and the encoding is left to the caller.
     */
    fun saveAccountPic(picBase64Str: String) {
        val param = SaveAccountParam(accountId = shareUserName, pic = picBase64Str)
        OkGoManager.getInstance().okGoRequestManage(
            "/sisp/iface/account/saveAccountInfo",
            param,
            MineBasicBean::class.java,
            object : OkGoRequestCallback<MineBasicBean>() {
                override fun onSuccess(t: MineBasicBean) {
                    saveAccountView.onSaveSuccess(t)
                }

                override fun onError(throwable: Throwable?) {
                    saveAccountView.onSaveFailed()
                }
            }
        )
    }

}
