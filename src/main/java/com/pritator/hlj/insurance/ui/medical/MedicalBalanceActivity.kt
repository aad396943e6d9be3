/*
 * Shows the logged-in user's masked name and ID number and fetches their medical account balance
 * through MedicalBasicPresenter, which answers through onMedicalBasic or onMedicalBasicFail. A
 * cancellable loading dialog covers the request and is dismissed on every outcome, including when
 * no one is logged in.
 */
package com.pritator.hlj.insurance.ui.medical

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.base.base.BaseActivity
import com.pritator.hlj.base.utils.JavaStringTool
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.bean.MedicalBalanceEntity
import com.pritator.hlj.insurance.mvp.IMedicalBalanceView
import com.pritator.hlj.insurance.mvp.MedicalBasicPresenter
import com.pritator.hlj.login.utils.LoginStatusManager

import kotlinx.android.synthetic.main.activity_medical_balance.*

@Route(path = "/insurance/MedicalBalanceActivity")
class MedicalBalanceActivity : BaseActivity(), IMedicalBalanceView {

    private var presenter: MedicalBasicPresenter? = null
    override fun getLayoutId(): Int = R.layout.activity_medical_balance

    override fun initView(savedInstanceState: Bundle?) {
        requestMedicalBasic()
    }

    private fun requestMedicalBasic() {
        showLoadingDialogCanCancelable()
        presenter = MedicalBasicPresenter(this)
        // With no login info nothing is requested, so the run branch below must dismiss the dialog
        // itself.
        LoginStatusManager.getInstance().loginInfo?.let {
            tv_medical_name.text = JavaStringTool.replaceName(it.accountName)
            tv_medical_id_num.text = JavaStringTool.replaceIdNum(it.sfzh)
            // sfzh is asserted non-null; login info without it makes this throw.
            presenter?.getMedicalBasic(it.sfzh!!, it.accountName)
        } ?: run {
            dismissLoadingDialog()
        }
    }

    override fun onMedicalBasic(entity: MedicalBalanceEntity) {
        dismissLoadingDialog()
        when {
            entity.isSuccess -> {
                // On success only grybzhye is shown; a null data leaves the balance text empty.
                tv_medical_balance.text = entity.data?.grybzhye
            }
            else -> {
                ToastUtils.showGravityShortToast(this@MedicalBalanceActivity, entity.message)
            }
        }
    }

    override fun onMedicalBasicFail() {
        dismissLoadingDialog()
        ToastUtils.showGravityShortToast(this@MedicalBalanceActivity, resources.getString(R.string.base_request_error))
    }

    override fun onDestroy() {
        presenter?.cancelTag()
        super.onDestroy()
    }
}
