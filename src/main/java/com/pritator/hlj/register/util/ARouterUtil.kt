package com.pritator.hlj.register.util

import com.alibaba.android.arouter.launcher.ARouter

object ARouterUtil {

    /** Opens the screen at [path], past ARouter's interceptors. */
    @JvmStatic
    fun greenChannel(path: String) {
        ARouter.getInstance().build(path).greenChannel().navigation()
    }
}
