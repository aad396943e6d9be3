package com.pritator.hlj.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChangeCompanyActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ChangeCompanyActivity

        // The extra is read without a null check, so a launch without "company" puts null into a
        // field typed as non-null.
        substitute.company = substitute.intent.getStringExtra("company")
    }
}
