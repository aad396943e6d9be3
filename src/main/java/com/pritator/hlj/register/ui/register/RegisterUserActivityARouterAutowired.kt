/*
 * Copies the goToType string extra of the target activity's intent into its forGetPwd field when
 * inject runs; the target must be a RegisterUserActivity, or the cast throws.
 */
package com.pritator.hlj.register.ui.register

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `RegisterUserActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null


    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RegisterUserActivity
        substitute.forGetPwd = substitute.intent.getStringExtra("goToType")
    }
}
