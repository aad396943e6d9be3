/*
 * Receives one fetched page of information notices, or a bare failure signal.
 */
package com.pritator.hlj.government.mvp

import com.pritator.hlj.government.bean.InfoNoticeEntity

interface IInfoListView {

    fun onInfoNoticeList(noticeEntity : InfoNoticeEntity)

    fun onInfoNoticeListFail()
}
