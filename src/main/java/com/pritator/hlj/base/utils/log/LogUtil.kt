package com.pritator.hlj.base.utils.log

import com.pritator.hlj.register.util.LogUtil as RegisterLogUtil

/**
 * Static entry for Java callers; the logging itself is register.util.LogUtil's.
 */
object LogUtil {

    @JvmStatic
    fun e(msg: Any?) {
        RegisterLogUtil.e(msg)
    }

    @JvmStatic
    fun e(tag: String?, msg: Any?) {
        RegisterLogUtil.e(tag, msg)
    }
}
