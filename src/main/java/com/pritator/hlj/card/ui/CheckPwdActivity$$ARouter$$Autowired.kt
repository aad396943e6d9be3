/*
 * Copies the titleName and nextPath string extras from a CheckPwdActivity's launch intent into its
 * same-named fields when ARouter injects it.
 */
package com.pritator.hlj.card.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CheckPwdActivity$$ARouter$$Autowired` :ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		// Any target other than a CheckPwdActivity makes this cast throw ClassCastException.
		val substitute = target as CheckPwdActivity
		substitute.titleName = substitute.intent.getStringExtra("titleName") ?: ""
		substitute.nextPath = substitute.intent.getStringExtra("nextPath") ?: ""
	}
}
