/*
 * Shows an account profile. initView raises the loading dialog and asks the presenter for the
 * account info. The reply arrives in onAccountInfo or onRequestFailed, and each of them dismisses
 * the dialog. Name and ID number pass through JavaStringTool before they are displayed, and the
 * other fields are shown as received.
 */
package com.pritator.hlj.mine.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.base.base.BaseActivity
import com.pritator.hlj.base.utils.JavaStringTool
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.mine.R
import com.pritator.hlj.mine.bean.AccountInfoEntity
import com.pritator.hlj.mine.mvp.AccountInfoPresenter
import com.pritator.hlj.mine.mvp.IAccountInfoView
import kotlinx.android.synthetic.main.activity_my_profile.*

/**
 * 我的资料: the logged-in person's account info from getAccountInfo, name and ID number masked.
 */
@Route(path = "/user/MyProfileActivity")
class MyProfileActivity : BaseActivity(), IAccountInfoView {

    private val presenter = AccountInfoPresenter(this)

    override fun getLayoutId(): Int {
        return R.layout.activity_my_profile
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.mine_my_profile)
    }

    override fun initView(savedInstanceState: Bundle?) {
        showLoadingDialog()
        presenter.queryAccountInfo()
    }

    override fun onAccountInfo(entity: AccountInfoEntity) {
        dismissLoadingDialog()
        // Only the first record of the nested data list is used. A missing wrapper or an empty
        // list yields null and is handled like an unsuccessful reply.
        val info = entity.data?.data?.firstOrNull()
        if (!entity.isSuccess || info == null) {
            ToastUtils.showGravityLongToast(this, entity.message)
            return
        }
        tv_profile_name.text = JavaStringTool.replaceName(info.accountName)
        tv_profile_id_num.text = JavaStringTool.replaceIdNum(info.sfzh)
        tv_profile_sex.text = info.sex
        tv_profile_company.text = info.company
        tv_profile_communication.text = info.address
    }

    override fun onRequestFailed() {
        dismissLoadingDialog()
        ToastUtils.showGravityLongToast(this, getString(R.string.base_lbl_request_error))
    }

    override fun onDestroy() {
        // Asks the presenter to cancel its tagged request while the activity still exists, before
        // the superclass destroys it.
        presenter.cancelTag()
        super.onDestroy()
    }
}
