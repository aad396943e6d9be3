/*
 * Binds government notice rows: the title, the formatted publish time, a title colour that depends
 * on whether the notice id is stored in the local read table, and a rounded-corner picture when a
 * path is present. The caller's list is cast to the typed element list, so it must hold only
 * GovernmentNoticeInfo objects. Pictures load through ShowPicUtil using the held Activity and are
 * released through ShowPicUtil.clear when a row is recycled.
 */
package com.pritator.hlj.government.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.utils.DBFunctionUtil
import com.pritator.hlj.base.utils.ShowPicUtil
import com.pritator.hlj.base.utils.TimeUtils
import com.pritator.hlj.government.R
import com.pritator.hlj.government.bean.GovernmentNoticeEntity

/**
 * 政府公示列表适配器
 */
class GovernmentListAdapter(data: MutableList<Any>?, private var mActivity: Activity?) : BaseQuickAdapter<GovernmentNoticeEntity.GovernmentNoticePage.GovernmentNoticeInfo, BaseViewHolder>(R.layout.item_government_info, data as MutableList<GovernmentNoticeEntity.GovernmentNoticePage.GovernmentNoticeInfo>?) {
    /**
     * 数据绑定
     *
     * @param helper
     * @param item
     */
    override fun convert(helper: BaseViewHolder, item: GovernmentNoticeEntity.GovernmentNoticePage.GovernmentNoticeInfo?) {
        item?.apply {
            helper.getView<TextView>(R.id.tv_government_info_title).text = title

            // 时间转换
            helper.getView<TextView>(R.id.tv_government_info_time).text = TimeUtils.strToStr(publishTime)

            // 点击后item字体颜色改变 在adapter里不执行 防止复用view
            if (id.toString() != "" && JinLinApp.context != null) {
                val tvContent = helper.getView<TextView>(R.id.tv_government_info_title)
                        // A count of 0 means the id was never saved as read, which gives dark
                        // text; otherwise the text is grey. Both branches set a colour, so a
                        // reused view never keeps the previous row's colour.
                        if (0 == DBFunctionUtil.findGovernmentNoticeInfoIDCount(id.toString())) {
                            tvContent?.setTextColor(JinLinApp.context!!.resources.getColor(R.color.c_1c1c1c))
                        } else {
                            tvContent?.setTextColor(JinLinApp.context!!.resources.getColor(R.color.c_8a8a8a))
                        }
            }

            // A null or blank path, or a layout without ivPic, falls back to the tvPic text
            // placeholder.
            if (null == picPath || picPath?.isBlank() == true || null == helper.getView<View>(R.id.ivPic)) {
                helper.getView<TextView>(R.id.tvPic)?.visibility = View.VISIBLE
                helper.getView<ImageView>(R.id.ivPic)?.visibility = View.GONE
            } else {
                var showUrl: String?
                if (mActivity != null) {
                    // The leading slash decides whether a separator is added, so "/a.jpg" and
                    // "a.jpg" both end up as the fixed server prefix followed by "/a.jpg".
                    if (picPath?.startsWith("/") == true) {
                        showUrl = "http://203.0.113.10:86" + picPath
                    } else {
                        showUrl = "http://203.0.113.10:86/" + picPath
                    }

                    // No picture is loaded once the Activity is finishing.
                    if (!mActivity?.isFinishing!!) {
                        ShowPicUtil.showRoundedCorner(mActivity!!, helper.getView<View>(R.id.ivPic) as ImageView, helper.getView<View>(R.id.tvPic), showUrl)
                    }
                }
            }
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        if (mActivity != null) {
            // Layouts without ivPic have nothing to clear.
            if (null == holder.getView<View>(R.id.ivPic)) {
                return
            }
            ShowPicUtil.clear(holder.getView(R.id.ivPic) as ImageView, mActivity!!)
        }
    }
}
