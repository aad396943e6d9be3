/*
 * Models a result payload whose data is a nullable list of picture records, each with ids, status,
 * timestamps, position, a click link, an image URL and a news id, all mutable and null by default.
 */
package com.pritator.hlj.main.bean

import com.pritator.hlj.base.bean.BaseResultEntity

// 首页轮播图用的图片
class CarouselPicEntity : BaseResultEntity() {

    /**
     * Stays null until filled in, so readers must handle a missing list; toString then prints
     * data=null.
     */
    var data: List<PicBean>? = null// 结果集

    override fun toString(): String {
        return "CarouselPicEntity{" +
                "data=" + data +
                '}'
    }

    class PicBean {

        var id: Int? = null
        var name: String? = null
        var status: String? = null
        var createTime: String? = null
        var updateTime: String? = null
        var picId: Int? = null
        var position: String? = null
        var clickHref: String? = null
        var carouselPicUrl: String? = null
        var newsId: String? = null

        /**
         * String fields are wrapped in single quotes and Int fields are not, so a null string
         * shows as 'null' and cannot be told apart from the literal text.
         */
        override fun toString(): String {
            return "PicBean{" +
                    "id=" + id +
                    ", name='" + name + '\''.toString() +
                    ", status='" + status + '\''.toString() +
                    ", createTime='" + createTime + '\''.toString() +
                    ", updateTime='" + updateTime + '\''.toString() +
                    ", picId=" + picId +
                    ", position='" + position + '\''.toString() +
                    ", clickHref='" + clickHref + '\''.toString() +
                    ", carouselPicUrl='" + carouselPicUrl + '\''.toString() +
                    ", newsId='" + newsId + '\''.toString() +
                    '}'.toString()
        }
    }
}
