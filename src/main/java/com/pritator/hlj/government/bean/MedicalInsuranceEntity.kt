/*
 * Response model for the paged medical insurance list shown by MedicalInsuranceListAdapter. It has
 * the same page layout as InfoNoticeEntity, but its nested types are separate classes with their
 * own names. Paging numbers default to 0 and other fields default to null.
 */
package com.pritator.hlj.government.bean

import com.pritator.hlj.base.bean.BaseResultEntity

class MedicalInsuranceEntity : BaseResultEntity() {

    /**
     * 分页信息
     */
    var data: InfoNoticePage? = null

    class InfoNoticePage {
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
        var data: List<InfoNoticeInfo>? = null

        /**
         * The adapter displays only title and publishTime from each row. Unlike the other notice
         * rows, this one has no picId or picPath fields.
         */
        class InfoNoticeInfo {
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

        }
    }
}
