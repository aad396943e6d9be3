/*
 * Lets the user edit a correspondence address and save it through SaveAccountPresenter. The
 * current address arrives in the communication field from the route's intent, and initView
 * pre-fills the input with it. The confirm handler validates the trimmed text, shows a loading
 * dialog and starts the save. The presenter later calls back onSaveSuccess or onSaveFailed, and
 * both close the dialog. On a successful save the new address is returned to the caller with
 * result code 100.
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
 * 修改通讯地址
 */
@Route(path = "/user/ChangeCommunicationActivity")
class ChangeCommunicationActivity : BaseActivity() , ISaveAccountView {

    /**
     * Filled from the "communication" intent extra by ARouter injection; it stays empty when the
     * extra is absent, which skips the pre-fill.
     */
    @Autowired
    @JvmField
    var communication = ""

    /**
     * Kept in a field because onSaveSuccess, which runs later, returns this same trimmed value to
     * the caller.
     */
    private var communicationText: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_change_communication
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.mine_change_communication)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        if (communication.isNotEmpty()) {
            val etCommunication = findViewById<ClearEditText>(R.id.et_change_communication)
            etCommunication.text = Editable.Factory().newEditable(communication)
            val isnullEmpty = findViewById<ClearEditText>(R.id.et_change_communication).text?.toString().isNullOrEmpty()
            if (!isnullEmpty) {
                // Puts the cursor after the last character; for example, after a 12-character
                // address the selection is 12.
                findViewById<ClearEditText>(R.id.et_change_communication).setSelection(findViewById<ClearEditText>(R.id.et_change_communication).text.toString().length)
            }
        }
    }

    /**
     * 取消, 回退
     */
    fun changeCommunicationCancel(view: View) {
        // Finishing without setResult gives the caller no address back.
        KeyboardUtils.hideSoftKeyboard(this)
        finish()
    }

    /**
     * 确定, 修改通讯地址
     */
    fun changeCommunicationConfirm(view: View) {
        KeyboardUtils.hideSoftKeyboard(this)
        val etCommunication = findViewById<ClearEditText>(R.id.et_change_communication)
        // Trimming makes input of only spaces count as empty, so it is rejected below.
        communicationText = etCommunication.text.toString().trim()
        if (communicationText.isNullOrEmpty()) {
            ToastUtils.showGravityShortToast(this, resources.getString(R.string.mine_please_input_communication))
            return
        }

        this.showLoadingDialog()
        val saveAccountPresenter = SaveAccountPresenter(this)
        saveAccountPresenter.saveAccountCommunication(communicationText!!)
    }

    override fun onSaveSuccess(entity: MineBasicBean) {
        this.dismissLoadingDialog()
        // A response with isSuccess false shows the server message and keeps the screen open for
        // another try.
        if (entity.isSuccess) {
            ToastUtils.showGravityLongToast(this, entity.message)
            val intent = Intent()
            intent.putExtra("communication", communicationText)
            setResult(100, intent)
            finish()
        } else {
            ToastUtils.showGravityLongToast(this, entity.message)
        }
    }

    override fun onSaveFailed() {
        this.dismissLoadingDialog()
        ToastUtils.showGravityLongToast(this, getString(R.string.base_lbl_request_error))
    }
}
