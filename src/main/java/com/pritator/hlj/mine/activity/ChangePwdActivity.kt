/*
 * Changes the account password in two server round trips. changePwdConfirm checks the three fields
 * on the device and then asks the presenter to verify the old password. On a positive reply,
 * onCheckPwdSuccess sends the reset, and onResetPwdSuccess closes the screen when it succeeds. The
 * loading dialog stays up across both requests and is dismissed on each path that ends the flow.
 */
package com.pritator.hlj.mine.activity

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.base.base.BaseActivity
import com.pritator.hlj.base.utils.KeyboardUtils
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.mine.R
import com.pritator.hlj.mine.bean.MineBasicBean
import com.pritator.hlj.mine.mvp.ChangePwdPresenter
import com.pritator.hlj.mine.mvp.IChangePwdView
import kotlinx.android.synthetic.main.activity_change_pwd.*

/**
 * 修改密码: the old password is checked (checkAccountPwd), then the new one is set (resetAccountPwd).
 */
@Route(path = "/user/ChangePwdActivity")
class ChangePwdActivity : BaseActivity(), IChangePwdView {

    private val presenter = ChangePwdPresenter(this)

    // Kept in fields because the reset request, sent later from onCheckPwdSuccess, needs both
    // values as they were captured on confirm.
    private var oldPwd = ""
    private var newPwd = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_change_pwd
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.mine_change_pwd)
    }

    /**
     * 确定, 修改密码
     */
    fun changePwdConfirm(view: View) {
        KeyboardUtils.hideSoftKeyboard(this)
        oldPwd = et_change_pwd_old.text.toString()
        newPwd = et_change_pwd_new.text.toString()
        val confirmPwd = et_change_pwd_confirm.text.toString()
        // The first failing check in this order picks the prompt, and 0 means none failed. For
        // example, an empty old password together with mismatched new ones only shows the
        // old-password prompt.
        val prompt = when {
            oldPwd.isEmpty() -> R.string.mine_please_input_old_pwd
            newPwd.isEmpty() -> R.string.mine_please_input_new_pwd
            confirmPwd.isEmpty() -> R.string.mine_please_confirm_new_pwd
            newPwd != confirmPwd -> R.string.mine_pwd_different
            else -> 0
        }
        if (prompt != 0) {
            ToastUtils.showGravityShortToast(this, getString(prompt))
            return
        }
        showLoadingDialog()
        presenter.checkAccountPwd(oldPwd)
    }

    override fun onCheckPwdSuccess(entity: MineBasicBean) {
        if (entity.isSuccess) {
            // The loading dialog is left showing because the reset request follows straight away.
            presenter.resetAccountPwd(oldPwd, newPwd)
        } else {
            dismissLoadingDialog()
            ToastUtils.showGravityLongToast(this, entity.message)
        }
    }

    override fun onResetPwdSuccess(entity: MineBasicBean) {
        dismissLoadingDialog()
        ToastUtils.showGravityLongToast(this, entity.message)
        // The server's message is shown either way, but only a successful reset closes the screen,
        // so after a failure the user can edit the fields and retry.
        if (entity.isSuccess) {
            finish()
        }
    }

    override fun onChangePwdFailed(what: Int) {
        dismissLoadingDialog()
        ToastUtils.showGravityLongToast(this, getString(R.string.base_lbl_request_error))
    }
}
