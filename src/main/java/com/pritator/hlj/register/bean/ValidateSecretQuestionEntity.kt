package com.pritator.hlj.register.bean

import com.pritator.hlj.base.bean.BaseResultEntity

/**
 * Description : 校验安全问题是否存在
 */

class ValidateSecretQuestionEntity : BaseResultEntity()
