package com.pritator.hlj.register.bean

import com.pritator.hlj.base.bean.BaseResultEntity
import java.io.Serializable

/**
 * Description : 查验账号密码
 */

class CheckAccountPwdEntity : BaseResultEntity(), Serializable
