/*
 * Opens the bus route page in the shared web-view screen. Unlike its sibling screens, it asks the
 * base class for geolocation support.
 */
package com.pritator.hlj.convenience_service.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.convenience_service.R
import com.pritator.hlj.convenience_service.common.ConvenienceServiceCommon
import com.pritator.hlj.convenience_service.ui.base.BaseWebViewActivity

@Route(path = "/ConvenienceService/TransportLineActivity", priority = 1)
class TransportLineActivity : BaseWebViewActivity() {
    override fun getTitleName(): String? {
        return getString(R.string.convenience_service_transport_line)
    }

    override fun getWebUrl(): String? {
        return ConvenienceServiceCommon.URL_TRAVEL_TRANSPORT_LINE
    }

    /**
     * Returning true turns on the base class's geolocation handling for this page.
     */
    override fun isGetGeolocation(): Boolean {
        return true
    }

}
