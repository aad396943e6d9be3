/*
 * Binds each ListBean to an item_mine_list row: the title, the date part of publishTime, and an
 * optional picture. A picture path is turned into a full URL and loaded through ShowPicUtil with
 * the held Activity, but only while that Activity is not finishing. Rows without a path show the
 * tvPic view and hide ivPic. When RecyclerView recycles a row, onViewRecycled passes its ivPic to
 * ShowPicUtil.clear so the row lets go of the earlier image.
 */
package com.pritator.hlj.mine.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.base.utils.ShowPicUtil
import com.pritator.hlj.mine.R
import com.pritator.hlj.mine.bean.WebviewEntity

class ListAdapter(data: MutableList<WebviewEntity.Bean.ListBean>, private var mActivity: Activity?) : BaseQuickAdapter<WebviewEntity.Bean.ListBean, BaseViewHolder>(R.layout.item_mine_list, data) {


    override fun convert(helper: BaseViewHolder?, item: WebviewEntity.Bean.ListBean?) {
       if (item != null) {
           helper?.getView<TextView>(R.id.tv_neirong)?.text = item.title
           // Keeps only the text before the first space, so "2020-01-02 10:00" shows as
           // "2020-01-02"; a null publishTime shows as empty text.
           helper?.getView<TextView>(R.id.tv_time)?.text = item.publishTime?.split(" ")?.get(0) ?: ""
           val picPath = item.picPath
           // A picture is tried only when the path is non-empty and the row layout has an ivPic. A
           // null or empty path goes to the else branch.
           if (picPath != null && picPath.isNotEmpty() && helper?.getView<ImageView>(R.id.ivPic) != null) {//显示图片
               if (mActivity != null) {
                   // Joins host and path with exactly one slash between them, so "/a.png" and
                   // "a.png" both end up as the host followed by "/a.png".
                   var url = if (picPath.startsWith("/")) "http://203.0.113.10:86" + item.picPath else "http://203.0.113.10:86/" + item.picPath
                   if (!mActivity!!.isFinishing) {
                       ShowPicUtil.showRoundedCorner(mActivity!!, helper.getView(R.id.ivPic), helper.getView<View>(R.id.tvPic), url)
                   }
               }
           } else {//不显示图片，换成默认图片
               helper?.getView<TextView>(R.id.tvPic)?.visibility = View.VISIBLE
               helper?.getView<ImageView>(R.id.ivPic)?.visibility = View.GONE
           }
        }
    }


    /**
     * item被回收时清理图片资源
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Clearing needs both the Activity and an ivPic in the row. When either is missing, the
        // clear step is skipped.
        if (mActivity != null && holder.getView<View>(R.id.ivPic) != null) {
            val view = holder.getView<ImageView>(R.id.ivPic)
            ShowPicUtil.clear(view, mActivity!!)
        }
    }

}
