/*
 * Drives the login screen: it fills the fields from preference-backed cached credentials,
 * validates input, hands the name and password to LoginPresenter, and on the success callback
 * stores credentials, serializes the returned LoginBean to the "user_info" file, copies account
 * data into JinLinApp and closes. A TextWatcher on the account field drops the cached masked value
 * and clears the password whenever the account text changes. Auto login is driven through
 * JinLinApp.instance: onCreate resets isCanAutoLogin, onStart simulates a login button click when
 * the flag is set, and onDestroy clears the flag and stored values. The card message callbacks add
 * card fields to the bean and save it again before closing.
 */
package com.pritator.hlj.login.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.base.BaseActivity
import com.pritator.hlj.base.event.MainLoginSuccessFace
import com.pritator.hlj.base.event.SignOutEvent
import com.pritator.hlj.base.utils.DataCache2LocalFileHelper
import com.pritator.hlj.base.utils.JavaStringTool
import com.pritator.hlj.base.utils.KeyboardUtils
import com.pritator.hlj.base.utils.Preference
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.login.R
import com.pritator.hlj.login.bean.CardMessageEntity
import com.pritator.hlj.login.bean.UserLoginEntity
import com.pritator.hlj.login.mvp.ICardMessageView
import com.pritator.hlj.login.mvp.ILoginView
import com.pritator.hlj.login.mvp.LoginPresenter
import kotlinx.android.synthetic.main.activity_user_login.*

import org.greenrobot.eventbus.EventBus

@Route(path = "/login/UserLoginActivity")
class UserLoginActivity : BaseActivity(), ILoginView, ICardMessageView {

    /**
     * True while the account field shows the masked form of shareUserName rather than user input;
     * checkInputInfo then takes the real value from the preference instead of the field.
     */
    private var isLastUserSFZH: Boolean = false
    /**
     * These properties are delegated to Preference under the given keys, so every read and write
     * goes through that helper rather than a plain field.
     */
    private var shareUserName by Preference("user_name", "")
    private var shareUserPwd by Preference("user_pwd", "")
    private var userLoginStatus:Boolean by Preference("user_login_status", false)
    /**
     * loginPresenter is set in initView; userName and userPwd are only assigned by checkInputInfo,
     * so onLoginSuccess reads whatever the last validated userLogin call stored.
     */
    private lateinit var loginPresenter: LoginPresenter
    private lateinit var userName: String
    private lateinit var userPwd: String
    private var loginBean: UserLoginEntity.LoginBean? = null
    /**
     * Set only by autoPerformLogin; it makes a successful login also post MainLoginSuccessFace,
     * and every success or failure path resets it.
     */
    private var isAutoLogin: Boolean = false
    private var userCertificationStatus: Boolean by Preference("user_certification_status", false)

    override fun getLayoutId(): Int {
        return R.layout.activity_user_login
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.lbl_login)
    }

    override fun initView(savedInstanceState: Bundle?) {
        loginPresenter = LoginPresenter(this)
        //是否缓存了用户身份证号码
        val length:Int = shareUserName.length
        // A non-empty cached name is shown masked through JavaStringTool.replaceIdNum; the saved
        // password is restored, with the checkbox ticked, only when one was kept.
        if (length>0){
            et_login_account.setText(JavaStringTool.replaceIdNum(shareUserName))
            isLastUserSFZH = true

            val strPwdLen:Int = shareUserPwd.length
            if (strPwdLen>0){
                et_login_pwd.setText(Editable.Factory.getInstance().newEditable(shareUserPwd))
                cb_password.isChecked = true
            }
        }

        //用户身份证文本编辑
        et_login_account.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Any account change clears the password and unticks the checkbox. The first change
            // after a cached value was shown also wipes the masked text; that nested setText
            // re-enters this method, but the flag is already false, so it only clears the password
            // again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                LogUtil.e(">>>>>>>>>>>>>>> onTextChanged")
                //判断上次缓存身份证
                if (isLastUserSFZH==true){
                    isLastUserSFZH=false
                    et_login_account.setText("")
                }
                et_login_pwd.setText(Editable.Factory.getInstance().newEditable(""))
                cb_password.isChecked = false
            }
        })

        //忘记密码
        tvForgetPwd.setOnClickListener{
            ARouter.getInstance().build("/register/RegisterUserActivity").withString("goToType","1").greenChannel().navigation()
        }
    }
    //输入信息校验
    private fun checkInputInfo():Boolean{
        // With isLastUserSFZH set the field holds a masked string, so the real name must come from
        // the preference.
        userName = if (isLastUserSFZH){
            shareUserName ?:""
        }else{
            et_login_account.text.toString().trim()
        }
        userPwd = et_login_pwd.text.toString().trim()
        // Cases are tested in order, so only one toast appears; for example, an empty name with a
        // filled password reaches the second branch.
        val result = when{
            TextUtils.isEmpty(userName) && TextUtils.isEmpty(userPwd) -> {
                ToastUtils.showGravityShortToast(this@UserLoginActivity,getString(R.string.please_account_psw_info))
                false
            }
            TextUtils.isEmpty(userName) ->{
                ToastUtils.showGravityShortToast(this@UserLoginActivity,getString(R.string.please_account_info))
                false
            }
            TextUtils.isEmpty(userPwd) ->{
                ToastUtils.showGravityShortToast(this@UserLoginActivity,getString(R.string.pwd_hint))
                false
            }
            else -> true
        }
        return result
    }
    //用户登陆
    fun userLogin(view:View){
        KeyboardUtils.hideSoftKeyboard(this@UserLoginActivity)
        // Validation also assigns userName and userPwd, which login and later onLoginSuccess read.
        if (checkInputInfo()){
            showLoadingDialog()
            loginPresenter.login(userName, userPwd)
        }
    }
    //用户注册
    fun userRegister(view:View){
        KeyboardUtils.hideSoftKeyboard(this@UserLoginActivity)
        ARouter.getInstance().build("/register/RegisterUserActivity").greenChannel().navigation()
    }

    override fun onLoginSuccess(entity: UserLoginEntity) {
        if (!entity.isSuccess){
            isAutoLogin = false
            dismissLoadingDialog()
            ToastUtils.showGravityLongToast(this@UserLoginActivity,entity.message)
        }else if (entity.isSuccess){
            // The name is always remembered, the password only when the checkbox is ticked, so the
            // next initView restores the password field only in that case.
            if (cb_password.isChecked){
                shareUserName = userName
                shareUserPwd = userPwd
            }else{
                shareUserName = userName
                shareUserPwd = ""
            }
            userLoginStatus = true
            loginBean = entity.data
            // An isApp of "1" sets the certification flag; any other value leaves the stored flag
            // unchanged rather than clearing it.
            if (loginBean?.isApp == "1"){
                userCertificationStatus = true
            }
            loginBean?.accountName = loginBean?.userName?:""
            // accountName is copied from userName before writing, so the saved "user_info" copy
            // carries it.
            DataCache2LocalFileHelper.serialize2File(this@UserLoginActivity, loginBean, "user_info")
            JinLinApp.accountName = loginBean?.userName?:""
            JinLinApp.sfzh = userName
            JinLinApp.mTokenId = loginBean?.token?:""

            // SignOutEvent(false) is posted on every successful login, manual or automatic.
            EventBus.getDefault().post(SignOutEvent(false))
            if (isAutoLogin){
                isAutoLogin = false
                EventBus.getDefault().post(MainLoginSuccessFace(""))
            }
            dismissLoadingDialog()
            finish()
        }
    }

    override fun onLoginFail() {
        isAutoLogin = false
        dismissLoadingDialog()
        ToastUtils.showGravityLongToast(this@UserLoginActivity,getString(R.string.login_failed))
    }

    override fun onCardMessageSuccess(entity: CardMessageEntity) {
        dismissLoadingDialog()
        // Card fields are copied only for a successful response with data; in every case the
        // current loginBean is serialized again and the screen closes.
        if (entity.isSuccess && entity.data != null){
             val data = entity.data
            if (data != null){
                loginBean?.cardNo =  data.AAZ500
                loginBean?.cardPic = data.PHOTO
            }
        }
        DataCache2LocalFileHelper.serialize2File(this@UserLoginActivity, loginBean, "user_info")
        finish()
    }

    override fun onCardMessageFail() {
        dismissLoadingDialog()
        DataCache2LocalFileHelper.serialize2File(this@UserLoginActivity, loginBean, "user_info")
        finish()
    }

    override fun onPause() {

        forceHideKeyBoard(this@UserLoginActivity,et_login_account,et_login_pwd)

        super.onPause()
    }

    /**
     * hideSoftInputFromWindow is called with each given view's window token, so the keyboard is
     * hidden whichever field had focus.
     */
    private fun forceHideKeyBoard(context:Context,vararg edts:View){
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        edts.forEach {
            imm.hideSoftInputFromWindow(it.getWindowToken(), 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is cleared before onStart runs, so onStart starts an auto login only if other
        // code sets it again in between.
        JinLinApp.instance.isCanAutoLogin = false
    }

    /**
     * Clears the auto login flag and stored credentials so a later instance starts without them.
     */
    override fun onDestroy() {
        JinLinApp.instance.isCanAutoLogin = false
        JinLinApp.instance.autoLoginSFZH = ""
        JinLinApp.instance.autoLoginPWD = ""
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        if (JinLinApp.instance.isCanAutoLogin){
            autoPerformLogin(JinLinApp.instance.autoLoginSFZH, JinLinApp.instance.autoLoginPWD)
        }
    }

    /**
     * Either value null aborts. The account is cleared first so the watcher drops any cached
     * masked value and resets isLastUserSFZH; setting the account also clears the password through
     * the watcher, so the password must be set after it. performClick then runs the login button's
     * click handling with isAutoLogin already true.
     */
    private fun autoPerformLogin(sfzh: String?, pwd: String?) {
        if (null == sfzh || null == pwd) return
        et_login_account.setText("")
        et_login_account.setText(sfzh)
        et_login_pwd.setText(pwd)
        isAutoLogin = true
        btLogin.performClick()
        LogUtil.e(">>>>>>>>>>>>>>>>>>>> 自动进行登录")
    }
}
