/*
 * Shows a grid of query entries built from resource arrays of icons, names and tips. Tapping an
 * entry opens a routed screen, or shows a toast for entries that have no route.
 */
package com.pritator.hlj.main.ui.fragment

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.pritator.hlj.base.base.BaseFragment
import com.pritator.hlj.base.utils.CommonTools
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.base.widget.LineGridView
import com.pritator.hlj.main.R
import com.pritator.hlj.main.adpater.MainQueryAdpater

class MainBottomQueryFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_bottom_query
    }

    override fun initView(savedInstanceState: Bundle?) {
        val mContext = requireContext()
        // The click handler below chooses a route by grid position alone, so the order of these
        // arrays must stay in step with the position numbers there.
        val mIconList = CommonTools.getArrayDrawable(mContext, R.array.arr_main_query_icon)
        val mNameList = resources.getStringArray(R.array.arr_main_query_name)
        val mTipList = resources.getStringArray(R.array.arr_main_query_tip)

        val adpater = MainQueryAdpater(context, mIconList, mNameList, mTipList)
        requireView().findViewById<LineGridView>(R.id.gv_main_bottom_query).adapter = adpater

        requireView().findViewById<LineGridView>(R.id.gv_main_bottom_query).setOnItemClickListener { parent, view, position, id ->
            when (position) {
                // Positions are zero-based, so the second cell is the first one with a route.
                1 -> {
                    // 慢病药品备案查询
                    ARouter.getInstance().build("/insurance/DruglistActivity").navigation()
                }
                2 -> {
                    // 定点医院查询
                    ARouter.getInstance().build("/insurance/ThreeHospitalsActivity").navigation()
                }
                3 -> {
                    // 个账结余查询
                    ARouter.getInstance().build("/insurance/MedicalBalanceActivity").navigation()
                }
                else -> {
                    // Position 0 and every position past 3 land here and show the
                    // under-development tip instead of navigating.
                    ToastUtils.showGravityLongToast(requireContext(), getString(R.string.base_tip_functional_development))
                }
            }
        }
    }
}
