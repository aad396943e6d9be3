package com.pritator.hlj.register.bean

import com.pritator.hlj.base.bean.BaseResultEntity
import java.io.Serializable

/**
 * Description : 邮箱找回密码发送验证码
 */

class ValidateCaptchaEntity : BaseResultEntity(), Serializable
