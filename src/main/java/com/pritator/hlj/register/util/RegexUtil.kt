package com.pritator.hlj.register.util

import com.pritator.hlj.base.utils.BaseRegexUtil

/**
 * Format checks of the register forms' inputs.
 */
object RegexUtil {

    /** True for a password of 6 to 16 letters and digits. */
    @JvmStatic
    fun isSecret(pwd: String?): Boolean = pwd != null && Regex("^[A-Za-z0-9]{6,16}$").matches(pwd)

    @JvmStatic
    fun isMobile(mobile: String?): Boolean = BaseRegexUtil.isMobile(mobile)

    /** True for an address such as name@example.com. */
    @JvmStatic
    fun isEmail(email: String?): Boolean = email != null && Regex("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$").matches(email)
}
