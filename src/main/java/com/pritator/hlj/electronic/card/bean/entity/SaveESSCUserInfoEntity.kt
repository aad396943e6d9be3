package com.pritator.hlj.electronic.card.bean.entity

import com.pritator.hlj.base.bean.BaseResultEntity

/**
 * Reply of saveESSCUserInfo and relieveUserInfo; only its status and message are read.
 */
class SaveESSCUserInfoEntity : BaseResultEntity()
