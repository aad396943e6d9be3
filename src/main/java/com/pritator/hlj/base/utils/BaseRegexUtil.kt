package com.pritator.hlj.base.utils

/**
 * Format checks of typed values.
 */
object BaseRegexUtil {

    /** True for a mainland mobile number: 11 digits starting 13 to 19. */
    @JvmStatic
    fun isMobile(mobile: String?): Boolean = mobile != null && Regex("^1[3-9]\\d{9}$").matches(mobile)
}
