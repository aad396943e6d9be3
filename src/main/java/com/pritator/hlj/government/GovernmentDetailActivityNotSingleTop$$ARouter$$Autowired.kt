/*
 * Copies the launching intent's "id" string extra into
 * GovernmentDetailActivityNotSingleTop.noticeId, leaving it null when absent; target must be that
 * activity type, or the cast throws ClassCastException.
 */
package com.pritator.hlj.government

import android.app.Activity
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GovernmentDetailActivityNotSingleTop$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as GovernmentDetailActivityNotSingleTop
        substitute.noticeId = (target as Activity).intent.getStringExtra("id")
    }
}
