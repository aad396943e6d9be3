/*
 * Lets the user edit a work unit name and save it through SaveAccountPresenter. The company field,
 * injected from the intent, pre-fills the input. Confirm trims and checks the text, shows a
 * loading dialog and asks the presenter to save it. The presenter answers through onSaveSuccess or
 * onSaveFailed, both of which close the dialog. A successful save hands the new name back with
 * result code 101 under the "company" key.
 */
package com.pritator.hlj.mine.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.base.base.BaseActivity
import com.pritator.hlj.base.utils.KeyboardUtils
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.base.widget.ClearEditText
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.mine.R
import com.pritator.hlj.mine.bean.MineBasicBean
import com.pritator.hlj.mine.mvp.ISaveAccountView
import com.pritator.hlj.mine.mvp.SaveAccountPresenter

import kotlin.jvm.JvmField

/**
 * 修改工作单位
 */
@Route(path = "/user/ChangeCompanyActivity")
class ChangeCompanyActivity : BaseActivity() , ISaveAccountView {

    /**
     * Empty when the launch carried no "company" extra, in which case the input starts blank.
     */
    @Autowired
    @JvmField
    var company = ""

    /**
     * Holds the value sent to the presenter so the success callback can return exactly what was
     * saved.
     */
    private var companyText: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_change_company
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.mine_change_company)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        if (company.isNotEmpty()) {
            val etCompany = findViewById<ClearEditText>(R.id.et_change_company)
            etCompany.text = Editable.Factory().newEditable(company)

            val isnullEmpty = findViewById<ClearEditText>(R.id.et_change_company).text?.toString().isNullOrEmpty()
            if (!isnullEmpty) {
                // Moves the cursor to the end of the pre-filled text so typing appends to it.
                findViewById<ClearEditText>(R.id.et_change_company).setSelection(findViewById<ClearEditText>(R.id.et_change_company).text.toString().length)
            }
        }
    }

    /**
     * 取消, 回退
     */
    fun changeCompanyCancel(view: View) {
        KeyboardUtils.hideSoftKeyboard(this)
        finish()
    }

    /**
     * 确定, 修改工作单位
     */
    fun changeCompanyConfirm(view: View) {
        KeyboardUtils.hideSoftKeyboard(this)
        val etCompany= findViewById<ClearEditText>(R.id.et_change_company)
        companyText = etCompany.text.toString().trim()
        // Input such as three spaces trims to an empty string and stops here without any request.
        if (companyText.isNullOrEmpty()) {
            ToastUtils.showGravityShortToast(this, resources.getString(R.string.mine_please_input_company))
            return
        }

        this.showLoadingDialog()
        val saveAccountPresenter = SaveAccountPresenter(this)
        saveAccountPresenter.saveAccountCompany(companyText!!)
    }

    override fun onSaveSuccess(entity: MineBasicBean) {
        this.dismissLoadingDialog()
        if (entity.isSuccess) {
            ToastUtils.showGravityLongToast(this, entity.message)
            val intent = Intent()
            intent.putExtra("company", companyText)
            setResult(101, intent)
            finish()
        } else {
            ToastUtils.showGravityLongToast(this, entity.message)
        }
    }

    /**
     * Shows a generic request-error text instead of a server message and leaves the screen open.
     */
    override fun onSaveFailed() {
        this.dismissLoadingDialog()
        ToastUtils.showGravityLongToast(this, getString(R.string.base_lbl_request_error))
    }
}
