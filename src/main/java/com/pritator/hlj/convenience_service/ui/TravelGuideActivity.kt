/*
 * Opens the sightseeing guide page in the shared web-view screen, with its title read from
 * resources.
 */
package com.pritator.hlj.convenience_service.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.convenience_service.R
import com.pritator.hlj.convenience_service.common.ConvenienceServiceCommon
import com.pritator.hlj.convenience_service.ui.base.BaseWebViewActivity

/**
 * The router path must match what callers pass to open this screen.
 */
@Route(path = "/ConvenienceService/TravelGuideActivity", priority = 1)
class TravelGuideActivity : BaseWebViewActivity() {

    override fun getTitleName(): String? {
        return getString(R.string.convenience_service_travel_guide)
    }

    override fun getWebUrl(): String? {

        return ConvenienceServiceCommon.URL_TRAVEL_GUIDE
    }

}
