/*
 * Binds message rows that slide left to reveal a delete button, and keeps at most one row's menu
 * tracked as open. Each row's LeftSlideView reports back to this adapter: onMenuIsOpen stores the
 * opened view in mMenu, and onDownOrMove closes it when a touch starts on a different row. Taps go
 * to the constructor's context, which has to implement IonSlidingViewClickListener. A tap on the
 * content while a menu is open only closes that menu.
 */
package com.pritator.hlj.mine.adapter

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pritator.hlj.base.bean.MyNewsEnitity
import com.pritator.hlj.base.utils.ScreenUtil
import com.pritator.hlj.mine.R
import com.pritator.hlj.mine.view.LeftSlideView

class MyNewsAdapter(data: ArrayList<MyNewsEnitity.Bean>, context: Context) : BaseQuickAdapter<MyNewsEnitity.Bean, BaseViewHolder>(R.layout.item_mine_recycle_view_slide, data), LeftSlideView.IonSlidingButtonListener {

    private var mIDeleteBtnClickListener: IonSlidingViewClickListener? = null
    private var mISetBtnClickListener: IonSlidingViewClickListener? = null
    private var mMenu: LeftSlideView? = null
    /**
     * Used both as the click listener and, through a cast, as the Activity whose screen width
     * sizes each row.
     */
    private var newContext = context
    var myData: ArrayList<MyNewsEnitity.Bean>? = data

    override fun convert(helper: BaseViewHolder?, item: MyNewsEnitity.Bean?) {
        try {
            // The context is cast on the first bind. If it doesn't implement the interface, the
            // cast throws and is logged, and the listener stays null. Taps are then dropped, and
            // the cast is tried again on the next bind.
            if (mIDeleteBtnClickListener == null) {
                mIDeleteBtnClickListener = newContext as MyNewsAdapter.IonSlidingViewClickListener
            }
            if (mISetBtnClickListener == null) {
                mISetBtnClickListener = newContext as MyNewsAdapter.IonSlidingViewClickListener
            }

        } catch (e: Exception) {
            Log.e("TAG", e.toString())
        }

        if (item != null) {
            // Every bind closes whatever menu is open and clears mMenu.
            closeMenu()
            val padding = ScreenUtil.dip2px(newContext, 10f)
            //拖拽部分宽度重置
            val view = helper?.getView<LinearLayout>(R.id.llLayoutContent)
            // Content width is the screen width minus the 10 dp padding on both sides. For
            // example, if dip2px returns 30, a 1080 px screen gives 1020. Because of the cast, the
            // context must be an Activity.
            view?.apply {  layoutParams?.width = ScreenUtil.getScreenWidth((newContext as Activity)) - padding * 2
            }


            //内容布局点击事件
            helper?.getView<LinearLayout>(R.id.llLayoutContent)?.setOnClickListener(View.OnClickListener { v ->
                if (menuIsOpen()) {
                    closeMenu()
                } else {
                    // layoutPosition is read at tap time, not at bind time, so it matches the
                    // row's current place in the list.
                    val position = helper.layoutPosition
                    mIDeleteBtnClickListener?.onItemClick(v, position)
                }
            })

            //设置删除按钮点击事件
            helper?.getView<TextView>(R.id.tv_delete)?.setOnClickListener(View.OnClickListener { v ->
                val position = helper.layoutPosition
                mIDeleteBtnClickListener?.onDeleteClick(v, position)
            })

            //收索左滑
            helper?.getView<LeftSlideView>(R.id.viewContent)?.setSlidingButtonListener(this)

            //标题
            helper?.getView<TextView>(R.id.tvTitle)?.setText(item.messageTitle ?: "")

            //内容
            helper?.getView<TextView>(R.id.tv_neirong)?.setText(item.messageContent ?: "")

            //时间
            helper?.getView<TextView>(R.id.tv_time)?.setText(item.pushTime ?: "")


        }
    }


    /**
     * 当左滑菜单打开的时候
     *
     * @param view
     */
    override fun onMenuIsOpen(view: View) {
        mMenu = view as LeftSlideView
    }


    /**
     * @param leftSlideView
     * @description 按下或移动时，判断是否是在当前左滑的Item上
     * 若不是关闭已经打开的item（一次只能一侧一个）
     */
    override fun onDownOrMove(leftSlideView: LeftSlideView) {
        if (menuIsOpen()) {
            // Compared by identity, so touching the row whose menu is already open leaves that
            // menu open.
            if (mMenu !== leftSlideView)
                closeMenu()
        }
    }

    /**
     * 关闭菜单
     */
    fun closeMenu() {
        mMenu?.closeMenu()
        // Clearing mMenu is what makes menuIsOpen return false afterwards.
        mMenu = null
    }

    /**
     * 判断是否有菜单打开
     */
    private fun menuIsOpen(): Boolean {
        // A menu counts as open exactly when mMenu is set. Only the onMenuIsOpen callback sets it.
        return if (mMenu != null) {
            return true
        } else {
            false
        }
    }


    /**
     * 左滑菜单的删除按钮的点击事件
     */
    interface IonSlidingViewClickListener {

        /**
         * Called for a content tap when no menu is open, with the tapped view and its layout
         * position.
         */
        fun onItemClick(view: View, position: Int)

        fun onDeleteClick(view: View, position: Int)

    }
}
