/*
 * Routed screen that keeps UrlGetBase2Activity's flow but puts in a QR-show presenter, ignores
 * successful call results and closes once a scene result arrives.
 */
package com.pritator.hlj.insurance.ui.electronic_card

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.insurance.R
import com.pritator.hlj.insurance.mvp.electronic_card.QRShowPresenter
import com.pritator.hlj.insurance.mvp.person.old_age.OldAgePresenter
import com.pritator.hlj.insurance.ui.pension.UrlGetBase2Activity

@Route(path = "/insurance/FirstStepQRShowActivity", priority = 1)
class FirstStepQRShowActivity : UrlGetBase2Activity() {

    override fun getLayoutId(): Int = R.layout.activity_base_other

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast only succeeds if QRShowPresenter is an OldAgePresenter; it runs after
        // super.onCreate, so from then on the field holds this presenter.
        oldAgePresenter = QRShowPresenter(this) as OldAgePresenter
    }

    override fun <T : Any?> afterOnCallSuccess(data: T, api_name: String?) {
    }

    override fun afterOnSceneResult() {
        myFinish()
    }
}
