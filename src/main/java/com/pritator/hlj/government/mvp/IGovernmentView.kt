/*
 * Receives one fetched page of government notices, or a bare failure signal.
 */
package com.pritator.hlj.government.mvp

import com.pritator.hlj.government.bean.GovernmentNoticeEntity

interface IGovernmentView {

    fun onGovernmentNotice(noticeEntity : GovernmentNoticeEntity)

    fun onGovernmentNoticeFail()
}
