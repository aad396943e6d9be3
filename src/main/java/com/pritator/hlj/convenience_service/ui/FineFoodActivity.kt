/*
 * Opens the food guide page in the shared web-view screen, with its title read from resources.
 */
package com.pritator.hlj.convenience_service.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.convenience_service.R
import com.pritator.hlj.convenience_service.common.ConvenienceServiceCommon
import com.pritator.hlj.convenience_service.ui.base.BaseWebViewActivity

/**
 * Callers reach this screen through the router using exactly this path.
 */
@Route(path = "/ConvenienceService/FineFoodActivity", priority = 1)
class FineFoodActivity : BaseWebViewActivity() {

    override fun getTitleName(): String? {
        return getString(R.string.convenience_service_fine_food)
    }

    override fun getWebUrl(): String? {

        return ConvenienceServiceCommon.URL_FINE_FOOD
    }

}
