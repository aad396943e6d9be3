/*
 * Receives a loaded information notice detail, or a bare failure signal.
 */
package com.pritator.hlj.government.mvp

import com.pritator.hlj.information.bean.InfoDetailEntity

interface IInfoDetailView {

    fun onInfoNoticeDetail(entity : InfoDetailEntity)

    fun onInfoNoticeDetailFail()
}
