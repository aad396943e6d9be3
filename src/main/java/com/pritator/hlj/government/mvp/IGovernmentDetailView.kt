/*
 * Receives a loaded government notice detail, or a signal that loading failed.
 */
package com.pritator.hlj.government.mvp

import com.pritator.hlj.government.bean.GovernmentDetailEntity

interface IGovernmentDetailView {

    fun onGovernmentDetail(entity : GovernmentDetailEntity)

    fun onGovernmentDetailFailed()
}
