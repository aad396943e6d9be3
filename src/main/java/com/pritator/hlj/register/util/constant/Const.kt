package com.pritator.hlj.register.util.constant

import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.bean.param.register.ApplyCardParam

/**
 * What the card application and certification screens hand on to each other.
 */
object Const {

    /** The application being filled in: set from the recognised ID card, then completed screen by screen. */
    var mApplyCardParam: ApplyCardParam? = null

    /** Whether the applicant is 16 or older; the guardian block and the request sent depend on it. */
    var IS_ADULT = true

    val mTokenId: String?
        get() = JinLinApp.mTokenId

    val mDeviceId: String
        get() = JinLinApp.mDeviceId
}
