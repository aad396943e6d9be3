/*
 * Binds info notice rows for InfoListFragment: the title, the formatted time, a dark or grey title
 * depending on whether the id is in the local info read table, and a rounded-corner image or a
 * text placeholder. It shares the fragment's list by casting it to the typed element list, so
 * every element must be an InfoNoticeInfo. The held Activity is used both to load and to clear
 * images.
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
import com.pritator.hlj.government.bean.InfoNoticeEntity
import com.pritator.hlj.information.R

class InfoListAdapter(data: MutableList<Any>?, private var mActivity: Activity?) : BaseQuickAdapter<InfoNoticeEntity.InfoNoticePage.InfoNoticeInfo, BaseViewHolder>(R.layout.information_item_info_view, data as MutableList<InfoNoticeEntity.InfoNoticePage.InfoNoticeInfo>?) {

    /**
     * 数据绑定
     *
     * @param helper
     * @param item
     */
    override fun convert(helper: BaseViewHolder, item: InfoNoticeEntity.InfoNoticePage.InfoNoticeInfo?) {
        item?.let {
            // 信息内容
            helper.getView<TextView>(R.id.tv_info_item_content).text = item?.title
            // 时间转换
            helper.getView<TextView>(R.id.tv_info_item_time).text = TimeUtils.strToStr(item?.publishTime)
            // 点击后item字体颜色改变 在adapter里不执行 防止复用view
            if (item?.id.toString() != "" && JinLinApp.context != null) {
                val tvContent = helper.getView<TextView>(R.id.tv_info_item_content)
                // The lookup runs on every bind, so a row tapped in the fragment turns grey once
                // notifyItemChanged rebinds it. Setting a colour in both branches keeps reused
                // views correct.
                if (0 == DBFunctionUtil.findInfoNoticeInfoIDCount(item?.id.toString())) {
                    tvContent?.setTextColor(JinLinApp.context!!.resources.getColor(R.color.c_1c1c1c))
                } else {
                    tvContent?.setTextColor(JinLinApp.context!!.resources.getColor(R.color.c_8a8a8a))
                }
            }

            // A null or blank path, or a layout without ivPic, shows the tvPic placeholder
            // instead.
            if (null == item?.picPath || item?.picPath?.isBlank() == true || null == helper.getView<View>(R.id.ivPic)) {
                helper.getView<TextView>(R.id.tvPic)?.visibility = View.VISIBLE
                helper.getView<ImageView>(R.id.ivPic)?.visibility = View.GONE
            } else {
                // With a null Activity, neither view's visibility is changed here.
                if (mActivity != null) {
                    var showUrl: String?
                    if (item?.picPath?.startsWith("/") == true) {
                        // A leading slash is joined directly, otherwise a slash is added, so both
                        // forms give a single separator after the fixed server prefix.
                        showUrl = "http://203.0.113.10:86" + item?.picPath
                    } else {
                        showUrl = "http://203.0.113.10:86/" + item?.picPath
                    }

                    // No image is loaded once the Activity is finishing.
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
            // There is nothing to clear when the layout has no ivPic.
            if (null == holder.getView<View>(R.id.ivPic)) {
                return
            }
            ShowPicUtil.clear(holder.getView(R.id.ivPic) as ImageView, mActivity!!)
        }
    }
}
