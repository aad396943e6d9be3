/*
 * Keeps the app's login state in one lazily created instance whose creation is synchronized. The
 * login and certification flags are read and written through Preference delegates. The user bean
 * lives in memory and is reloaded from the local cached file "user_info" when it is first
 * requested while the login flag is set. Signing out deletes that file, clears both flags and
 * drops the bean.
 */
package com.pritator.hlj.login.utils

import android.content.Context
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.utils.DataCache2LocalFileHelper
import com.pritator.hlj.base.utils.Preference
import com.pritator.hlj.login.bean.UserLoginEntity

/*
* 单例管理登录状态
* */
class LoginStatusManager {
    companion object {
        /**
         * Renames the property getter on the JVM so that it does not clash with the explicit
         * getInstance() below.
         */
        @get:JvmName("instanceProperty")
        val instance: LoginStatusManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LoginStatusManager()
        }

        fun getInstance(): LoginStatusManager = instance
    }

    var loginBean: UserLoginEntity.LoginBean? = null

    private var userLoginStatus: Boolean by Preference("user_login_status", false)

    private var userCertificationStatus: Boolean by Preference("user_certification_status", false)


    /*
        *  是否已登录
        * */
    fun isLogin(): Boolean {
        return userLoginStatus
    }

    /**
     * Renamed for the same reason, because the default getter name would clash with the isLogin()
     * function.
     */
    val isLogin: Boolean @JvmName("isLoginProperty") get() = userLoginStatus

    val loginInfo: UserLoginEntity.LoginBean? get() {
        // Reloads only when the flag says logged in and no bean is in memory, so if the file is
        // missing the result stays null even though the flag is true.
        if (userLoginStatus && loginBean == null) {
            val tempBean = DataCache2LocalFileHelper.loadSerializedObject(JinLinApp.getContext(), "user_info")
            if (tempBean != null)
                loginBean = tempBean as UserLoginEntity.LoginBean

        }
        //获取当前用户信息
        return loginBean
    }

    /*
       *  是否登陆并认证
       * */
    fun isApp(): Boolean = userCertificationStatus

    /*
    * logout用户注销登录,清理信息
    * */
    fun signOut(context: Context) {
        // Deleting the cached file keeps a later login from picking up this user's old bean.
        DataCache2LocalFileHelper.removeFile(JinLinApp.getContext(), "user_info")
        userLoginStatus = false
        userCertificationStatus = false
        loginBean = null
    }
}
