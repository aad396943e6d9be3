/*
 * Collects a name, ID number and mobile number, checks them against the logged-in account held in
 * JinLinApp, and sends an insert-mail-info request through the inherited presenter. A button click
 * runs inputIsRight, then confirmInfo shows a confirmation dialog, and only that dialog's positive
 * button calls save. The request's answer comes back through onCallSuccess, which shows a success
 * or error dialog. The mobile number is read from etMobile again at each step, while name and ID
 * always come from JinLinApp.
 */
package com.pritator.hlj.card.ui.mail

import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.dialog.DialogUtils
import com.pritator.hlj.base.utils.BaseRegexUtil
import com.pritator.hlj.base.utils.IdcardUtils
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.base.widget.ClearEditText
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.card.R
import com.pritator.hlj.card.bean.mail.ResultEntity
import com.pritator.hlj.card.bean.param.mail.InsertMailInfoParam

@Route(path = "/card/LongDistanceMailingActivity",priority = 1)
class LongDistanceMailingActivity:BaseMailActivity(){

    override fun getLayoutId(): Int {
        return R.layout.activity_card_mail_save
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(getString(R.string.card_title_mail_write))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes creation throw if the layout from getLayoutId has no btnComplete.
        val btnComplete = findViewById<Button>(R.id.btnComplete)!!
        btnComplete.setOnClickListener {
            // The confirmation dialog opens only when every check passes; nothing is sent from
            // here.
            if(inputIsRight()){
                confirmInfo()
            }
        }
    }

    /**
     * 输入的信息是否正确
     * @return Boolean
     */
    private fun inputIsRight() :Boolean{
        // The trim predicate removes every leading and trailing character up to and including
        // space, so control characters go too.
        val userName = findViewById<ClearEditText>(R.id.etName)!!.text.toString().trim { it <= ' ' }
        if (userName.isEmpty()) {
            showToast(R.string.card_input_user_name)
            return false
        }

        val idNumber = findViewById<ClearEditText>(R.id.etNumber)!!.text.toString().trim { it <= ' ' }
        if (idNumber.isEmpty()) {
            showToast(R.string.card_user_id_number_hint)
            return false
        }
        // Format checks run only after the empty check, so a blank field gets its own message.
        if (!IdcardUtils.validateCard(idNumber)) {
            showToast(R.string.card_please_correct_id_num)
            return false
        }

        val mobile = findViewById<ClearEditText>(R.id.etMobile)!!.text.toString().trim { it <= ' ' }
        if (mobile.isEmpty()) {
            showToast(R.string.card_input_user_mobile)
            return false
        }
        // Only the mobile failure moves focus back to its field.
        if (!BaseRegexUtil.isMobile(mobile)) {
            showToast(R.string.card_please_correct_mobile)
            findViewById<ClearEditText>(R.id.etMobile)!!.requestFocus()
            return false
        }

        // The comparison is exact, so "abc" typed against a stored "ABC" fails. Both match checks
        // come after the format checks.
        if (userName != JinLinApp.accountName) {
            showToast(R.string.card_the_name_entered_does_not_match_the_name_of_the_login)
            return false
        }

        if (idNumber != JinLinApp.sfzh) {
            showToast(R.string.card_the_number_entered_does_not_match_the_number_of_the_login)
            return false
        }
        return true
    }


    /**
     * 确认邮寄信息
     */
    private fun confirmInfo() {
        val title = getString(R.string.card_please_check_and_fill_in_the_information)
        val sb = StringBuilder()
        // The stored account values are shown, since inputIsRight has already required the typed
        // name and ID to equal them.
        sb.append("姓名：").append(JinLinApp.accountName)
        sb.append("\n身份证号：").append(JinLinApp.sfzh)
        sb.append("\n手机号：").append(findViewById<ClearEditText>(R.id.etMobile)!!.text.toString().trim { it <= ' ' })
        sb.append("        ")

        // The positive listener dismisses and then calls save. The negative listener only
        // dismisses.
        DialogUtils.showDialog(title, sb.toString(),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog?.dismiss()
                    save()
                },
                DialogInterface.OnClickListener { dialog, which ->
                    dialog?.dismiss()
                }, true, false, this)
    }

    /**
     * 保存邮件信息
     */
    private fun save(){
        // The param is built from the same values the dialog showed.
        val param = InsertMailInfoParam()
        param.xm = JinLinApp.accountName
        param.sfzh = JinLinApp.sfzh
        param.phone = findViewById<ClearEditText>(R.id.etMobile)!!.text.toString().trim { it <= ' ' }
        // The loading dialog opens before the request; the reply arrives in onCallSuccess.
        showLoadingDialog()
        presenter.requestInsertMailInfo(param)
    }


    private fun showToast(message: String) {
        // The application context is used with !!, so a null JinLinApp.context throws here.
        ToastUtils.showGravityShortToast(JinLinApp.context!!, message)
    }

    private fun showToast(resId: Int) {
        showToast(getString(resId))
    }

    /************************* 数据回调 *******************************/
    override fun <T> onCallSuccess(t: T?) {
        super.onCallSuccess(t)
        // Only a ResultEntity opens a dialog. A null or any other result is ignored after the
        // super call.
        t?.let {
            if (t is ResultEntity) {
                if (t.isSuccess) {  //操作成功
                    showSuccessMessageDialog(t.message)
                } else { //操作失败
                    showErrorMessageDialog(t.message,false)
                }
            }
        }

    }

}
