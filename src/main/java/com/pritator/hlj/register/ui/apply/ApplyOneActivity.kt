/*
 * Shows the ID-card details held in Const.mApplyCardParam and checks them before opening
 * PhotoStandardActivity. onCreate loads that object, binds the views in init and fills them in
 * showContent. When JinLinApp.istype is 2 it also shows a phone and postal section. A click first
 * requires every shown field to be non-blank. It then starts the server certificate check and,
 * separately, the local name and ID-number comparison in nextSetp, and either one can open the
 * next screen. Field writes through mParam change the object that Const.mApplyCardParam refers to.
 */
package com.pritator.hlj.register.ui.apply

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.bean.param.register.ApplyCardParam
import com.pritator.hlj.base.utils.BaseRegexUtil
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.base.widget.ClearEditText
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.param.CheckCardValidityParam
import com.pritator.hlj.register.bean.param.IdNameParam
import com.pritator.hlj.register.bean.param.receive.ReplyBaseResultBean
import com.pritator.hlj.register.network.request.CardApplyRequestImpl
import com.pritator.hlj.register.network.subscribers.ProgressSubscriber
import com.pritator.hlj.register.network.subscribers.SubscriberResultListener
import com.pritator.hlj.register.ui.base.MyBaseActivity
import com.pritator.hlj.register.util.constant.Const
import com.pritator.hlj.register.util.constant.Constants
import com.pritator.hlj.register.util.ui.dialog.DialogUtils

/**
 * 社保卡申请->详情页面
 */
@Route(path = "/register/ApplyOneActivity")
class ApplyOneActivity : MyBaseActivity(), View.OnClickListener {

    private lateinit var tv_apply_birth: TextView
    private lateinit var tv_apply_idcardno: TextView
    private lateinit var tv_apply_name: TextView
    private lateinit var tv_apply_nation: TextView
    private lateinit var tv_apply_sex: TextView
    private lateinit var tv_apply_state: TextView
    private lateinit var tv_apply_issuedby: TextView
    private lateinit var tv_apply_validthru: TextView
    private lateinit var tv_apply_address: TextView
    /**
     * Phone and postal inputs are only read in nextSetp when JinLinApp.istype is 2.
     */
    private lateinit var tv_apply_phone: ClearEditText
    private lateinit var tv_apply_postal: ClearEditText
    /**
     * When this is null, every field stays blank, so a click always stops at the
     * missing-information toast.
     */
    var mParam: ApplyCardParam? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_register_card_apply_one
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.title = "识别结果"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must be assigned before showContent runs, or nothing is displayed.
        mParam = Const.mApplyCardParam
        init()
        showContent()
        findViewById<Button>(R.id.btn_apply_one_next).setOnClickListener(this)

        // The same istype check in nextSetp decides whether the phone and postal inputs are read.
        if (JinLinApp.istype == 2) {
            var layout= findViewById<LinearLayout>(R.id.lin_apply)
            layout.setVisibility(View.VISIBLE)
        }
    }

    /**
     * This must run before showContent or onClick, because reading an unassigned lateinit view
     * throws UninitializedPropertyAccessException.
     */
    private fun init() {
        tv_apply_birth = findViewById(R.id.tv_apply_birth)
        tv_apply_idcardno = findViewById(R.id.tv_apply_idcardno)
        tv_apply_name = findViewById(R.id.tv_apply_name)
        tv_apply_nation = findViewById(R.id.tv_apply_nation)
        tv_apply_sex = findViewById(R.id.tv_apply_sex)
        tv_apply_issuedby = findViewById(R.id.tv_apply_issuedby)
        tv_apply_validthru = findViewById(R.id.tv_apply_validthru)
        tv_apply_address = findViewById(R.id.tv_apply_address)
        tv_apply_state = findViewById(R.id.tv_apply_state)
        tv_apply_phone = findViewById(R.id.tv_apply_phone)
        tv_apply_postal = findViewById(R.id.tv_apply_postal)
    }

    /**
     * Both values are copied from Constants when the activity is constructed, so later changes to
     * Constants are not seen here.
     */
    private var name: String? = Constants.name
    private var numberText: String? = Constants.numberText

    /**
     * A null field in mParam shows as an empty string, which then fails the blank check in
     * onClick.
     */
    private fun showContent() {
        if (mParam != null) {
            tv_apply_birth.setText(mParam?.birthday ?: "")
            tv_apply_idcardno.setText(mParam?.sfzh ?: "")
            tv_apply_name.setText(mParam?.xm ?: "")
            tv_apply_nation.setText(mParam?.nation ?: "")
            tv_apply_sex.setText(mParam?.sex ?: "")
            tv_apply_issuedby.setText(mParam?.certIssuingOrg ?: "")
            tv_apply_validthru.setText(mParam?.certValidity ?: "")
            tv_apply_address.setText(mParam?.domicile ?: "")
            tv_apply_state.setText(mParam?.guoji ?: "")
        }
    }

    /**
     * All nine displayed fields are trimmed before the check, so a value made only of spaces
     * counts as missing.
     */
    override fun onClick(v: View?) {
        if (TextUtils.isEmpty(tv_apply_birth.text.toString().trim()) || TextUtils.isEmpty(tv_apply_idcardno.text.toString().trim()) || TextUtils.isEmpty(tv_apply_name.text.toString().trim()) || TextUtils.isEmpty(tv_apply_nation.text.toString().trim())
                || TextUtils.isEmpty(tv_apply_sex.text.toString().trim()) || TextUtils.isEmpty(tv_apply_state.text.toString().trim()) || TextUtils.isEmpty(tv_apply_issuedby.text.toString().trim()) || TextUtils.isEmpty(tv_apply_validthru.text.toString().trim())
                || TextUtils.isEmpty(tv_apply_address.text.toString().trim())) {
            showToast("身份证信息缺失，请重新拍照识别")
            return
        }
        if (tv_apply_address.text.toString().trim().length == 0){
            showToast("请填写您的地址信息")
            return
        }
        // The next screen opens from the validity check's success.
        checkCertValidity()

    }

    /**
     * Asks the server whether this ID number and name may apply, sending the channel code "App".
     * Success continues to checkCertValidity, and a transport error shows its exception text in
     * failedDialog.
     */
    private fun checkCanApply() {
        val param = IdNameParam()
        param.sfzh = mParam?.sfzh
        param.xm = mParam?.xm
        param.channelcode = "App"
        CardApplyRequestImpl.getInstance().canApply(param
                , ProgressSubscriber(this, object : SubscriberResultListener<ReplyBaseResultBean<Any>> {
            override fun onNext(obj: ReplyBaseResultBean<Any>) {
                canApplyResult(obj)
            }

            override fun onErr(e: Throwable?) {
                failedDialog(e?.toString() ?: "")
            }
        }))
    }

    /**
     * A null result shows the network-error dialog. A refusal shows the server message, or
     * tip_no_can_apply when that message is empty.
     */
    private fun canApplyResult(obj: Any?) {
        if (obj == null) {
            DialogUtils.showDialog(this, R.string.register_tip_network_error, null)
            return
        }
        // The star projection allows the cast whatever the payload type, since generic arguments
        // are erased at runtime.
        val bean = obj as ReplyBaseResultBean<*>
        if (bean.isSuccess) {
            checkCertValidity()
        } else {
            failedDialog(if (TextUtils.isEmpty(bean.message)) getString(R.string.tip_no_can_apply) else bean.message)
        }
    }

    /**
     * Sends only sfzh and xm. The reply goes to checkResult, and a transport error goes to
     * failedDialog.
     */
    private fun checkCertValidity() {
        val param = CheckCardValidityParam()
        param.sfzh = mParam?.sfzh
        param.xm = mParam?.xm
        CardApplyRequestImpl.getInstance().checkCertValidity(param
                , ProgressSubscriber(this, object : SubscriberResultListener<ReplyBaseResultBean<Any>> {
            override fun onNext(obj: ReplyBaseResultBean<Any>) {
                checkResult(obj)
            }

            override fun onErr(e: Throwable?) {
                failedDialog(e?.toString() ?: "")
            }
        }))
    }

    private fun checkResult(obj: Any?) {
        if (obj == null) {
            DialogUtils.showDialog(this, R.string.register_tip_network_error, null)
            return
        }
        val bean = obj as ReplyBaseResultBean<*>
        if (bean.isSuccess) {
            if (mParam != null) {
                // The trimmed address text is written back into domicile so later screens read the
                // displayed value.
                mParam?.domicile = tv_apply_address.text.toString().trim()
            }
            nextSetp()
        } else {
            failedDialog(if (TextUtils.isEmpty(bean.message)) getString(R.string.tip_no_check_cert_validity) else bean.message)
        }
    }

    /**
     * Both comparisons are case-sensitive and untrimmed, and each is skipped when either side is
     * null. For example, name "张三" against xm "张三 " fails. Navigation only happens inside the
     * ID-number branch, so a null numberText or sfzh ends here with no action.
     */
    private fun nextSetp() {
        if (name != null && mParam?.xm != null) {
            if (!name.equals(mParam?.xm, false)) {
                showToast(R.string.register_name_inconformity)
                return
            }
        }
        if (numberText != null && mParam?.sfzh != null) {
            if (!numberText.equals(mParam?.sfzh, false)) {
                showToast(R.string.register_sfzh_inconformity)
                return
            }
            if (JinLinApp.istype == 2){
                // For istype 2 the phone must pass BaseRegexUtil.isMobile. The postal text is
                // stored unvalidated as address.
                if(!BaseRegexUtil.isMobile(tv_apply_phone.text!!.toString().trim())){
                    ToastUtils.showGravityShortToast(this,"请输入正确的手机号码")
                    return
                }
                if (mParam!= null){
                    mParam?.mobile= tv_apply_phone.text!!.toString().trim()
                }
                if (mParam!= null){
                    mParam?.address= tv_apply_postal.text!!.toString().trim()
                }
            }
            myStartActivity(PhotoStandardActivity::class.java)
        }
    }

    /**
     * Any button on a dialog using this listener just shows the toast "onClick()".
     */
    private val dialogListener = DialogInterface.OnClickListener { dialog, which ->
        showToast("onClick()")
    }
}
