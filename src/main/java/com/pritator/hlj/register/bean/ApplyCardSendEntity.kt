package com.pritator.hlj.register.bean

import com.pritator.hlj.base.bean.BaseResultEntity
import java.io.Serializable

/**
 * Description : 提交激活
 */

class ApplyCardSendEntity : BaseResultEntity(), Serializable
