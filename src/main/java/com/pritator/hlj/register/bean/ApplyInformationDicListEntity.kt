/*
 * Response listing code and name pairs that the option list adapter displays.
 */
package com.pritator.hlj.register.bean

import com.pritator.hlj.base.bean.BaseResultEntity
import java.io.Serializable

/**
 * Description : 字典表
 */

class ApplyInformationDicListEntity : BaseResultEntity(), Serializable {

    var data: List<Bean>? = null

    class Bean : Serializable {
        /**
         * code : XJYS
         * name : 现居院所
         */

        var code: String? = null
        /**
         * The adapter reads only name.
         */
        var name: String? = null
    }
}
