/*
 * Response listing banks as code and name pairs; the bank adapter displays each Bean's name.
 */
package com.pritator.hlj.register.bean

import com.pritator.hlj.base.bean.BaseResultEntity
import java.io.Serializable

/**
 * Description : 领杯式电子社保卡基本字典
 */

class ApplyInformationEntity : BaseResultEntity(), Serializable {
    /**
     * code : YX01
     * name : 中国工商银行
     */

    var data: List<Bean>? = null

    class Bean : Serializable {

        /**
         * Not read by the bank adapter.
         */
        var code: String? = null
        var name: String? = null
    }
}
