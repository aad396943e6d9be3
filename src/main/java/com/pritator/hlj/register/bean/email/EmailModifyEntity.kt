package com.pritator.hlj.register.bean.email

import com.pritator.hlj.base.bean.BaseResultEntity

import java.io.Serializable

/**
 *  修改绑定邮箱的返回值bean
 */
class EmailModifyEntity: BaseResultEntity(), Serializable
