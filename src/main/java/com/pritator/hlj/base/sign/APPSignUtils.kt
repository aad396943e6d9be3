package com.pritator.hlj.base.sign

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.mobileintegration.bean.SignOnResultBean
import com.pritator.mobileintegration.param.SignOnParam

/**
 * The app signs itself on to the backend (/sisp/iface/user/checkLogin with the channel's preset
 * SignOnParam); run each time the network comes back.
 */
object APPSignUtils {

    private const val SIGN_ON = "/sisp/iface/user/checkLogin"

    @JvmStatic
    fun signApp() {
        OkGoManager.getInstance().myCancelTag(SIGN_ON)
        OkGoManager.getInstance().okGoRequestManage(SIGN_ON, SignOnParam(), SignOnResultBean::class.java,
            object : OkGoRequestCallback<SignOnResultBean>() {
                override fun onSuccess(t: SignOnResultBean) {
                    LogUtil.e("APPSignUtils", t)
                }

                override fun onError(throwable: Throwable?) {
                    LogUtil.e("APPSignUtils", throwable)
                }
            })
    }
}
