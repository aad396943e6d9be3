package com.pritator.hlj.register.bean

import com.pritator.hlj.base.bean.BaseResultEntity

/**
 * Description : 校验账号密码
 */

class ValidateAccountCheckEntity : BaseResultEntity()
