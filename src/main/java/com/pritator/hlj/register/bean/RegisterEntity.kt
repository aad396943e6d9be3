package com.pritator.hlj.register.bean

import com.pritator.hlj.base.bean.BaseResultEntity

/**
 * Description : 提交注册信息
 */

class RegisterEntity : BaseResultEntity()
