package com.pritator.hlj.information.bean

import com.pritator.hlj.base.bean.BaseResultEntity

/**
 * Detail response for one notice; data stays null when the body carries none.
 */
class InfoDetailEntity : BaseResultEntity() {
    var data: InfoDetail? = null

    class InfoDetail {
        var title: String? = null             //标题
        var groupId: String? = null             //组（相当于分类）
        var code: String? = null       //代码
        var publishTime: String? = null        //发布时间
        var content: String? = null            //正文全文
        var groupIdName: String? = null        //组名称
        var name: String? = null           //政府（机构）名称
        var auth: String? = null          //认证
        var id: String? = null             //资讯id
        /**
         * The body with its title included, as HTML; the detail screen shows it.
         */
        var contentHasTitle: String? = null    //含标题的正文
    }
}
