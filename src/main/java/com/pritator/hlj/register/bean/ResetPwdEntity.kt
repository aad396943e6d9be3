package com.pritator.hlj.register.bean

import com.pritator.hlj.base.bean.BaseResultEntity
import java.io.Serializable

/**
 * Description : 重置密码
 */

class ResetPwdEntity : BaseResultEntity(), Serializable
