/*
 * Routed screen that runs the UrlGetBase2Activity flow with an OldAgePresenter2 and the shared
 * activity_base_other layout; it closes itself once a scene result arrives and ignores call
 * successes.
 */
package com.pritator.hlj.insurance.ui.pension.old_age

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.mvp.person.old_age.OldAgePresenter2
import com.pritator.hlj.insurance.ui.pension.UrlGetBase2Activity

@Route(path = "/insurance/FirstStepOldAgeShowActivity",priority = 1)
class FirstStepOldAgeShowActivity : UrlGetBase2Activity() {

    /**
     * Hook overridden from UrlGetBase2Activity; on a scene result this screen only finishes itself
     * through myFinish.
     */
    override fun afterOnSceneResult() {
        myFinish()
    }

    override fun getLayoutId(): Int = R.layout.activity_base_other

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oldAgePresenter = OldAgePresenter2(this)
    }

    override fun <T> afterOnCallSuccess(t: T?, api_name: String?) {


    }

}
