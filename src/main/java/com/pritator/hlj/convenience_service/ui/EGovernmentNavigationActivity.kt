/*
 * Opens the e-government navigation page in the shared web-view screen, with a fixed title string.
 */
package com.pritator.hlj.convenience_service.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.convenience_service.common.ConvenienceServiceCommon
import com.pritator.hlj.convenience_service.ui.base.BaseWebViewActivity

/**
 * Callers must pass this exact path to the router to open the screen.
 */
@Route(path = "/ConvenienceService/EGovernmentNavigationActivity", priority = 1)
class EGovernmentNavigationActivity : BaseWebViewActivity() {

    override fun getTitleName(): String? {
        return "政务导航"

    }

    override fun getWebUrl(): String? {

        return ConvenienceServiceCommon.URL_E_GOVERNMENT_NAVIGATION
    }

}
