/*
 * Collects a name and ID card number, checks them locally, then asks the presenter to validate the
 * account and routes by the reply. The checked values are saved in Constants before the request,
 * and later navigation reads them from there rather than from the fields. The goToType extra, held
 * in forGetPwd, switches the screen between registration and forgotten-password mode. It changes
 * the title in onCreate and decides, in doValidateAccountCheckEntity, whether a reply shows a
 * toast or opens the next screen. The presenter is created lazily and reports back through
 * onCallSuccess or onCallFail, which both dismiss the loading dialog.
 */
package com.pritator.hlj.register.ui.register

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.utils.IdcardUtils
import com.pritator.hlj.base.widget.ClearEditText
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.ValidateAccountCheckEntity
import com.pritator.hlj.register.bean.param.ValidateAccountCheckParam
import com.pritator.hlj.register.bean.param.receive.CardGetMessageBean
import com.pritator.hlj.register.bean.param.receive.ReplyBaseResultBean
import com.pritator.hlj.register.bean.param.send.apply.CardGetMessageParam
import com.pritator.hlj.register.mvp.verify.VerifyContract
import com.pritator.hlj.register.mvp.verify.VerifyPresenter
import com.pritator.hlj.register.network.request.CardApplyRequestImpl
import com.pritator.hlj.register.network.subscribers.ProgressSubscriber
import com.pritator.hlj.register.network.subscribers.SubscriberResultListener
import com.pritator.hlj.register.ui.base.MyBaseActivity
import com.pritator.hlj.register.util.LogUtil
import com.pritator.hlj.register.util.constant.Constants

import java.net.ConnectException

import kotlin.jvm.JvmField

@Route(path = "/register/RegisterUserActivity")
class RegisterUserActivity : MyBaseActivity(), VerifyContract.View {
    override fun getLayoutId(): Int {
        return R.layout.activity_register_step1
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.register)
    }

    fun changeCompanyCancel(view: View) {
        finish()
    }

    /**
     * Filled from the goToType extra. onCreate reads it right after super.onCreate, so it must be
     * set by then. Any non-blank value changes the title, while the routing below treats only "1"
     * as forgotten-password mode.
     */
    @Autowired(name = "goToType")
    @JvmField
    var forGetPwd: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!forGetPwd.isNullOrBlank()) {
            findViewById<TitleBar>(R.id.title_bar).setTitle(R.string.register_pwd_forget)
            // The presenter is made here only in this mode; in registration mode nextStepConfirm
            // creates it before first use.
            initParameter()
        }
    }

    fun nextStepConfirm(view: View) {
        val name = findViewById<ClearEditText>(R.id.etRegisterName).text.toString().trim()
        // Both inputs are trimmed before checking, so spaces around the name or number are ignored
        // and never stored.
        when {
            // 姓名检查
            name.isEmpty() -> {
                showToast(R.string.register_input_user_name)
                return
            }
            name.isBlank() -> {
                showToast(R.string.register_input_user_name_can_not_blank)
                return
            }
        }
        // 身份证号检查
        val numberText = findViewById<ClearEditText>(R.id.etRegisterNumber).text.toString().trim()
        when {
            numberText.isEmpty() -> {
                showToast(R.string.register_input_idnum)
                return
            }
            !IdcardUtils.validateCard(numberText) -> {
                showToast(R.string.register_please_correct_id_num)
                return
            }
        }
        // Stored globally so that doValidateAccountCheckEntity, which only receives the reply, can
        // forward the same values to the next screen.
        Constants.name = name
        Constants.numberText = numberText
        initParameter()
        val bcon = ValidateAccountCheckParam(sfzh = Constants.numberText, userName = Constants.name)
        // Closed again by onCallSuccess or onCallFail, whichever the presenter calls.
        showLoadingDialog()
        presenter?.validateAccountCheck(bcon)
    }

    private fun checkCardGetMessage(name: String, numberText: String) {
        val param = CardGetMessageParam()
        // The request uses the values saved in Constants, while the name and number parameters are
        // only passed on to cardGetMessageResult for navigation.
        param.sfzh = Constants.numberText
        param.xm = Constants.name
        param.tokenid = JinLinApp.getMTokenId()
        param.deviceid = JinLinApp.getMDeviceId()
        LogUtil.e(TAG, "param")
        CardApplyRequestImpl.getInstance().cardGetMessage(param, ProgressSubscriber (false,
            "正在处理，请稍候", this@RegisterUserActivity ,
            object: SubscriberResultListener<ReplyBaseResultBean<CardGetMessageBean>> {
                override fun onNext(t: ReplyBaseResultBean<CardGetMessageBean>?) {
                    cardGetMessageResult(t, name , numberText)
                }

                override fun onErr(e: Throwable?) {
                    LogUtil.e(TAG, e?: "")
                    failedDialog(e.toString())
                }
            }))
    }

    private fun cardGetMessageResult(obj: Any?, name: String, numberText: String) {
        // A null reply shows the network-error dialog; a success flag without data, or a failure,
        // shows the server message instead.
        if (null == obj) {
            failedDialog(R.string.register_tip_network_error)
            return
        }
        val data = obj as ReplyBaseResultBean<*>
        if (data.isSuccess()) {
            if (data.data != null) {
                LogUtil.e(TAG, "CardGetMessageBean")
                LogUtil.e(TAG, data.toString())
                ARouter.getInstance().build("/register/InputUserNumberActivity")
                        .withString("USER_NAME", name)
                        .withString("USER_SOCIAL_SECURITY_NUMBER", numberText)
                        .greenChannel().navigation()
            } else {
                val message: String = data.message
                failedDialog(message)
            }
        } else {
            val message: String = data.message
            failedDialog(message)
        }
    }

    private fun initParameter() {
        if (presenter == null){
            presenter = VerifyPresenter(this)
        }
    }

    private var presenter: VerifyContract.Presenter? = null
    private val TAG = "TAG"

    override fun onCallFail(throwable: Throwable?) {
        dismissLoadingDialog()
        // Only a ConnectException gets a toast; any other failure is just logged.
        if (throwable is ConnectException) {
            val string = resources.getString(R.string.base_connect_exception)
            showToast(string)
        }
        LogUtil.e("RegisterUserActivity onCallFail")
        LogUtil.e(throwable)
    }

    override fun <T> onCallSuccess(t: T) {
        dismissLoadingDialog()
        // Replies of any other type are ignored once the dialog closes.
        if (t is ValidateAccountCheckEntity) {
            doValidateAccountCheckEntity(t)
        }
    }

    /**
     * Routes by status. On success it opens the number-entry screen in registration mode but only
     * shows the message in forgotten-password mode. Status "202" shows the message in both modes.
     * Any other failure opens the recovery-type screen in forgotten-password mode and shows the
     * message otherwise. For example, goToType "1" with a failed, non-202 reply leads to
     * SelectFindBackThePasswordTypeActivity. A null reply does nothing.
     */
    private fun doValidateAccountCheckEntity(baseBean: ValidateAccountCheckEntity?) {
        if (baseBean != null) {
            if (baseBean.isSuccess()) {
                if (!forGetPwd.isNullOrBlank() && "1" == forGetPwd) {
                    showToast(baseBean.getMessage() ?: "")
                } else {
                    ARouter.getInstance().build("/register/InputUserNumberActivity")
                        .withString("USER_NAME", Constants.name)
                        .withString("USER_SOCIAL_SECURITY_NUMBER", Constants.numberText)
                        .greenChannel().navigation()
                }
            } else if(baseBean.statusCode == "202") {
                showToast(baseBean.getMessage() ?: "")
            } else  {
                if (!forGetPwd.isNullOrBlank() && "1" == forGetPwd) {
                    ARouter.getInstance().build("/register/SelectFindBackThePasswordTypeActivity").greenChannel().navigation()
                } else {
                    showToast(baseBean.getMessage() ?: "")
                }
            }
        }
    }
}
