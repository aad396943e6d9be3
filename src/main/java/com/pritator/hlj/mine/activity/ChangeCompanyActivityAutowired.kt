/*
 * Injects the "company" extra of a ChangeCompanyActivity's intent into its company field; the
 * target must be that activity type, otherwise the cast throws ClassCastException.
 */
package com.pritator.hlj.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChangeCompanyActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ChangeCompanyActivity

        // A launch without "company" leaves the field empty.
        substitute.company = substitute.intent.getStringExtra("company") ?: ""
    }
}
