/*
 * Response model for a single notice detail: the result fields inherited from BaseResultEntity,
 * plus an optional InfoDetail. Every InfoDetail field is a nullable String that defaults to null,
 * so any field absent from the response stays null.
 */
package com.pritator.hlj.government.bean

import com.pritator.hlj.base.bean.BaseResultEntity

class GovernmentDetailEntity : BaseResultEntity() {

    /**
     * 详情信息
     */
    var data: InfoDetail? = null

    class InfoDetail {
        var id: String? = null
        var groupId: String? = null
        var groupIdName: String? = null
        /**
         * 标题
         */
        var title: String? = null

        /**
         * 内容
         */
        var content: String? = null

        /**
         * 含标题的内容
         */
        var contentHasTitle: String? = null


        /**
         * 发表 时间
         */
        var publishTime: String? = null

        var code: String? = null

        var name: String? = null
        /**
         * 权限
         */
        var auth: String? = null

    }
}
