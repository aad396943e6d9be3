package com.pritator.hlj.mine.bean

import com.pritator.hlj.base.bean.BaseResultEntity

/**
 * 标记已读、删除消息的返回结果；只用到公共的结果字段
 */
class UpdateOrDeleteMessageEntity : BaseResultEntity()
