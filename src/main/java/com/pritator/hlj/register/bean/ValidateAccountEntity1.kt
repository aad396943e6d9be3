package com.pritator.hlj.register.bean

import com.pritator.hlj.base.bean.BaseResultEntity

/**
 * Description : 校验邮箱密码
 */

class ValidateAccountEntity1 : BaseResultEntity()
