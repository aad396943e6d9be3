/*
 * Result entity extending BaseResultEntity that carries one optional detail record in data.
 */
package com.pritator.hlj.mine.bean

import com.pritator.hlj.base.bean.BaseResultEntity

class WebviewDetailEntity : BaseResultEntity() {
    /**
     * Null until assigned, so callers must check it before reading fields.
     */
    var data: Bean? = null

    /**
     * Every field is nullable and starts as null.
     */
    class Bean {
        var id: Int? = null
        var name: String? = null
        var groupId: String? = null
        var groupIdName: String? = null
        var code: String? = null
        var title: String? = null
        var contentHasTitle: String? = null
        var auth: String? = null
        var publishTime: String? = null
        var content: String? = null
    }
}
