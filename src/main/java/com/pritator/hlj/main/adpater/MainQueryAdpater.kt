/*
 * Binds the rows of the home page's bottom query list. Icons, names and tips are three parallel
 * arrays, and each row reads the same position from all of them. The row count comes from the
 * names array, so the icon and tip arrays must be at least as long. Rows are inflated once and
 * then recycled, and the ViewHolder in each view's tag keeps its widget references.
 */
package com.pritator.hlj.main.adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.pritator.hlj.main.R

/**
 * 首页底部查询信息 适配器.
 */

class MainQueryAdpater(private val context: Context?, private val arrQueryIcons: IntArray, private val arrQueryNames: Array<String>, private val arrQueryTips: Array<String>) : BaseAdapter() {

    /**
     * Only the names array sets the row count, so shorter icon or tip arrays would fail when
     * indexed in getView.
     */
    override fun getCount(): Int = arrQueryNames.size

    override fun getItem(position: Int): Any = arrQueryNames[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: ViewHolder
        var view: View

        //view会进行复用
        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(context).inflate(R.layout.item_main_bottom_query, parent, false)
            holder!!.ivQueryIcon = view.findViewById<View>(R.id.iv_query_icon) as ImageView
            holder!!.tvQueryName = view.findViewById<View>(R.id.tv_query_name) as TextView
            holder!!.tvQueryTip = view.findViewById<View>(R.id.tv_query_tip) as TextView

            // Storing the holder here lets later calls with a recycled convertView skip the three
            // findViewById lookups.
            view.tag = holder
        } else {
            view = convertView

            // 通过view来获取已经存放的holder
            holder = view.tag as ViewHolder
        }

        // The same position indexes all three arrays, so entry i of each array has to describe the
        // same query.
        holder!!.ivQueryIcon?.setImageResource(arrQueryIcons[position])
        holder!!.tvQueryName?.text = arrQueryNames[position]
        holder!!.tvQueryTip?.text = arrQueryTips[position]

        return view
    }

    /*
    * 缓存部件
    * */
    class ViewHolder {
        var ivQueryIcon: ImageView? = null //查询图标
        var tvQueryName: TextView? = null //查询名称
        var tvQueryTip: TextView? = null //查询提示
    }


}
