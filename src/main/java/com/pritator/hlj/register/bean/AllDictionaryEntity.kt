/*
 * Response holding a list of dictionary entries, whose names the dictionary list adapter shows in
 * filter rows.
 */
package com.pritator.hlj.register.bean

import com.pritator.hlj.base.bean.BaseResultEntity
import java.io.Serializable

/**
 * Description : 字典实体
 */

class AllDictionaryEntity : BaseResultEntity(), Serializable {

    var data: List<Bean>? = null

    /**
     * Every field is a nullable String, numeric-looking ones such as status, del and groupid
     * included, so callers compare them as text.
     */
    class Bean : Serializable {
        /**
         * status : 1
         * name : 集团工作人员
         * createTime : 2016-4-28 14:39:27
         * del : 0
         * groupid : 28
         * code : ZDGS
         * updateTime : 2016-4-28 14:39:33
         * dictionId : 1
         */

        var dictionId: String? = null
        var status: String? = null
        var name: String? = null
        var createTime: String? = null
        var updateTime: String? = null
        var del: String? = null
        var code: String? = null
        var groupid: String? = null
    }
}
