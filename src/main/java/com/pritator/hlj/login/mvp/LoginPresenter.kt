/*
 * Submits login credentials and reports the result to an ILoginView. login wraps the user name and
 * password in a LoginParam and sends it through OkGoManager to USER_LOGIN. The parsed
 * UserLoginEntity is forwarded to onLoginSuccess, and any error goes to onLoginFail without its
 * throwable. cancelTag hands the same path constant to myCancelTag.
 */
package com.pritator.hlj.login.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.login.bean.UserLoginEntity
import com.pritator.hlj.login.bean.param.LoginParam
import com.pritator.hlj.login.common.UserApi

class LoginPresenter(var loginView: ILoginView) {


    /**
     * 请求登录
     *
     * @param userName 用户名
     * @param pwd      用户密码
     */
    fun login(userName: String, pwd: String) {
        //登录请求

        OkGoManager.getInstance().okGoRequestManage(
                UserApi.USER_LOGIN,
                LoginParam(sfzh = userName, password = pwd), UserLoginEntity::class.java, object : OkGoRequestCallback<UserLoginEntity>() {

            override fun onSuccess(t: UserLoginEntity) {
                loginView.onLoginSuccess(t)
            }

            override fun onError(throwable: Throwable?) {
                loginView.onLoginFail()
            }
        })
    }


    /**
     * 网络请求特定取消功能
     */
    fun cancelTag() {
        OkGoManager.getInstance().myCancelTag(UserApi.USER_LOGIN)
    }
}
