/*
 * Response model for the paged info notice list, with the same layout as GovernmentNoticeEntity.
 * It holds the inherited result fields, a page object with paging numbers, and a nullable list of
 * InfoNoticeInfo rows. Numbers default to 0 and other fields default to null.
 */
package com.pritator.hlj.government.bean

import com.pritator.hlj.base.bean.BaseResultEntity

class InfoNoticeEntity : BaseResultEntity() {

    /**
     * 分页信息
     */
    var data: InfoNoticePage? = null

    /**
     * pageNo and pageSize describe the returned page, and count gives the total; for example,
     * pageNo 2 with pageSize 20 covers rows 21 to 40.
     */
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
         * One notice row; only the string and picId fields exist, all nullable, so missing fields
         * read as null.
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
            /** dp文件id */
            var picId: Long? = null
            /** dp文件路径 */
            var picPath: String? = null

        }
    }
}
