/*
 * Opens the agricultural-tourism page in the shared web-view screen, with its title read from a
 * string resource.
 */
package com.pritator.hlj.convenience_service.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.convenience_service.R
import com.pritator.hlj.convenience_service.common.ConvenienceServiceCommon
import com.pritator.hlj.convenience_service.ui.base.BaseWebViewActivity

/**
 * The router finds this screen only by this exact path string.
 */
@Route(path = "/ConvenienceService/FarmersActivity", priority = 1)
class FarmersActivity : BaseWebViewActivity() {

    override fun getTitleName(): String? {
        return getString(R.string.convenience_service_farmers)
    }

    override fun getWebUrl(): String? {

        return ConvenienceServiceCommon.URL_TRAVEL_FARMERS
    }

}
