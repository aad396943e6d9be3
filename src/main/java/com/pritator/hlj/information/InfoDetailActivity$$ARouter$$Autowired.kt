/*
 * Fills InfoDetailActivity's routed argument: inject casts the target to that activity and copies
 * its intent's "id" string extra into infoId, which stays null if the extra is absent.
 */
package com.pritator.hlj.information

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `InfoDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as InfoDetailActivity
        substitute.infoId = substitute.intent.getStringExtra("id")
    }
}
