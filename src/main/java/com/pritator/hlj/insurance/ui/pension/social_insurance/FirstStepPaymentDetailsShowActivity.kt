/*
 * Routed screen that runs the UrlGetBase2Activity flow with a MySocialSecurityPresenter stored in
 * the oldAgePresenter field. It uses the shared activity_base_other layout, closes itself when a
 * scene result arrives and ignores call successes.
 */
package com.pritator.hlj.insurance.ui.pension.social_insurance

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.mvp.security.MySocialSecurityPresenter
import com.pritator.hlj.insurance.ui.pension.UrlGetBase2Activity

@Route(path = "/insurance/FirstStepPaymentDetailsShowActivity",priority = 1)
class FirstStepPaymentDetailsShowActivity : UrlGetBase2Activity() {

    override fun afterOnSceneResult() {
        myFinish()
    }

    override fun getLayoutId(): Int = R.layout.activity_base_other

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        oldAgePresenter = MySocialSecurityPresenter(this)
    }

    override fun <T> afterOnCallSuccess(t: T?, api_name: String?) {


    }

}
