/*
 * Draws a vertical progress timeline in which each CardProgressEntity supplies a title, a time and
 * three drawables. The drawables become the backgrounds of the upper connector, the node icon and
 * the lower connector. The adapter assigns them as given, so the caller chooses each row's icons,
 * and a null drawable clears that segment's background.
 */
package com.pritator.hlj.card.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.card.R
import com.pritator.hlj.card.bean.CardProgressEntity

class CardProgressAdapter(data: List<CardProgressEntity>) : BaseQuickAdapter<CardProgressEntity, BaseViewHolder>(R.layout.item_schedule_query, data) {

    override fun convert(helper: BaseViewHolder?, item: CardProgressEntity?) {
        if (item == null) {
            return
        }

        helper?.getView<TextView>(R.id.tv_progress_title)?.let {

            it.text = item.progressname
        }
        helper?.getView<TextView>(R.id.tv_progress_time)?.let {

            it.text = item.time
        }
        helper?.getView<ImageView>(R.id.img_line_top)?.let {
            it.background = item.iconline_up
        }
        helper?.getView<ImageView>(R.id.img_line_content)?.let {
            it.background = item.icon
        }
        helper?.getView<ImageView>(R.id.img_line_bottom)?.let {
            it.background = item.iconline_down
        }

    }
}
