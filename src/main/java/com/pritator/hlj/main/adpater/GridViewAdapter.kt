/*
 * Supplies one page of a paged grid of business entries. Each instance shows the slice of the
 * shared icon and name arrays that starts at index * pagerSize. getItem, getItemId and getView
 * shift the page-local position by that offset, and getCount trims the final page. Inflated rows
 * keep their widget references in a ViewHolder stored in the view's tag, so recycled rows skip the
 * lookups.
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

class GridViewAdapter(
        private val context: Context, private val arrBusinessIcons: IntArray, private val arrBusinessNames: Array<String>, private val index: Int, private val pagerSize: Int) : BaseAdapter() {

    override fun getItem(position: Int): Any {
        // Returns the icon resource id, not the name.
        return arrBusinessIcons[position + index * pagerSize]
    }

    override fun getItemId(position: Int): Long {
        return (position + index * pagerSize).toLong()
    }

    override fun getCount(): Int {
        // With 10 icons and a pagerSize of 8, page 0 gets 8 items and page 1 gets 10 - 8 = 2. Only
        // the icon array is measured, so the name array must be at least as long.
        return if (arrBusinessIcons.size > (index + 1) * pagerSize) {
            pagerSize
        } else {
            arrBusinessIcons.size - index * pagerSize
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: ViewHolder

        var view: View

        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(context).inflate(R.layout.item_main_business, parent, false)

            holder.ivBusinessIcon = view.findViewById<View>(R.id.iv_main_business_icon) as ImageView
            holder.tvBusinessName = view.findViewById<View>(R.id.tv_main_business_name) as TextView
            // The tag carries the holder so that the else branch can reuse it without calling
            // findViewById.
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }

        // Turns a page-local position into an array index: with index 1, pagerSize 8 and position
        // 1, this gives 9.
        val pos = position + index * pagerSize
        holder.ivBusinessIcon?.setImageResource(arrBusinessIcons[pos])
        holder.tvBusinessName?.text = arrBusinessNames[pos]
        return view
    }

    class ViewHolder {
        //业务图标
        var ivBusinessIcon: ImageView? = null
        //业务名
        var tvBusinessName: TextView? = null
    }
}
