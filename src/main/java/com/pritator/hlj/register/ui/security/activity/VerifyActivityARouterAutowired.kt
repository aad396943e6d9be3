/*
 * Copies the goToType string extra from a VerifyActivity's intent into that activity's goToType
 * field.
 */
package com.pritator.hlj.register.ui.security.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VerifyActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: VerifyActivity = target as VerifyActivity
        // A missing extra keeps the field's current value, an empty string by default; a target
        // that is not a VerifyActivity fails the cast.
        substitute.goToType = substitute.intent.getStringExtra("goToType") ?: substitute.goToType
    }


}
