/*
 * Response model for a paged notice list: BaseResultEntity's result fields, then a
 * GovernmentNoticePage with paging numbers and its rows. Paging numbers default to 0 and
 * everything else to null, so a missing page reads as zero counts with a null list, not an empty
 * one.
 */
package com.pritator.hlj.government.bean

import com.pritator.hlj.base.bean.BaseResultEntity

class GovernmentNoticeEntity : BaseResultEntity() {

    /**
     * 分页信息
     */
    var data: GovernmentNoticePage? = null

    /**
     * count is the total across all pages, while data holds a single page; for example, with
     * pageSize 20 and count 45, three pages cover every row.
     */
    class GovernmentNoticePage {
        /**
         * 第几页
         */
        var pageNo: Int = 0
        /**
         * 页大小
         */
        var pageSize: Int = 0
        /**
         * 总数量
         */
        var count: Int = 0
        /**
         * 内容
         */
        var data: List<GovernmentNoticeInfo>? = null

        /**
         * One list row. picId is a nullable Long, so an absent id stays null rather than becoming
         * 0.
         */
        class GovernmentNoticeInfo {
            /**
             * 实体Id
             */
            var id: String? = null
            /**
             * 序号
             */
            var rowNo: String? = null
            /**
             * 标题
             */
            var title: String? = null

            /**
             * 发表 时间
             */
            var publishTime: String? = null

            /**
             * 一级类型
             */
            var type: String? = null

            /**
             * 二级类型
             */
            var secondType: String? = null
            /**
             * 权限
             */
            var auth: String? = null
            var url: String? = null
            var name: String? = null

            /** dp文件id */
            var picId: Long? = null
            /** dp文件路径 */
            var picPath: String? = null
        }
    }
}
