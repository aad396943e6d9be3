/*
 * Fills a grid or list with one cell per business item, taking each cell's icon, title and tip
 * from the three arrays at the same index. The item count comes from the titles array alone, so
 * the icon and tip arrays must be at least as long. getView inflates a cell only when no recycled
 * view is supplied, and keeps its three child views in a holder stored as the view's tag so later
 * calls skip findViewById.
 */
package com.pritator.hlj.service.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.pritator.hlj.service.R

class ServiceBusinessAdapter(
        private val context: Context?,
        private val arrServiceBusinessIcons: IntArray,
        private val arrServiceBusinessTitles: Array<String>,
        private val arrServiceBusinessTips: Array<String>
) : BaseAdapter() {

    /**
     * The titles array alone sets the count, so a shorter icon or tip array throws when getView
     * reaches the missing index.
     */
    override fun getCount(): Int {
        return arrServiceBusinessTitles.size
    }

    /**
     * The item is the title string itself, not an index or an object combining all three arrays.
     */
    override fun getItem(position: Int): Any {
        return arrServiceBusinessTitles[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewHolder: ServiceViewHolder
        val view: View
        // A null convertView means no recycled cell is available, so a new one is inflated and its
        // children are looked up once.
        if (convertView == null) {
            viewHolder = ServiceViewHolder()
            view = LayoutInflater.from(context).inflate(R.layout.item_grid_business_view, parent, false)
            viewHolder.ivServiceBusinessIcon = view.findViewById(R.id.iv_service_business_icon)
            viewHolder.tvServiceBusinessTitle = view.findViewById(R.id.tv_service_business_title)
            viewHolder.tvServiceBusinessTip = view.findViewById(R.id.tv_service_business_tip)
            view.tag = viewHolder
        } else {
            view = convertView
            // The cast holds only if every recycled view came from this adapter and therefore
            // carries a ServiceViewHolder tag.
            viewHolder = convertView.tag as ServiceViewHolder
        }

        viewHolder.ivServiceBusinessIcon?.setImageResource(arrServiceBusinessIcons[position])
        viewHolder.tvServiceBusinessTitle?.text = arrServiceBusinessTitles[position]
        viewHolder.tvServiceBusinessTip?.text = arrServiceBusinessTips[position]
        return view
    }


    /**
     * Caches the three child views of one cell; the fields stay nullable because they are filled
     * after construction.
     */
    class ServiceViewHolder {
        var ivServiceBusinessIcon: ImageView? = null                 // 图标
        var tvServiceBusinessTitle: TextView? = null                  // 事项标题
        var tvServiceBusinessTip: TextView? = null                  // 事项提示
    }
}
