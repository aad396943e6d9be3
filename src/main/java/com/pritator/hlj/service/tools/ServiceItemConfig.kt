/*
 * Fills one convenience-service section view: it sets the section title, its colour and two header
 * icons, then loads parallel resource arrays of icons, titles, tips and route strings and shows
 * them in a two-column grid through ServiceBusinessAdapters. A click listener looks up the route
 * at the tapped position. An empty route shows a toast, a route under /ConvenienceService is
 * opened through ARouter's green channel, the CheckPwd_Card marker sends certain positions through
 * a card password check first, and other routes are opened directly. The arrays are matched by
 * index, so the entries at one index in every array describe the same item.
 */
package com.pritator.hlj.service.tools

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pritator.hlj.base.utils.CommonTools
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.service.R
import com.pritator.hlj.service.adapter.ServiceBusinessAdapters

/**
 * des: 便民服务页面数据初始化方法
 */
fun loadItemContent(
    context: Context?,
    serviceItemView: View,
    businessTitleResId: Int,
    titleColorResId: Int,
    leftIconResId: Int,
    rightResId: Int,
    serviceBusinessIconsResId: Int,
    serviceBusinessTitles: Int,
    serviceBusinessTipsResId: Int,
    serviceBusinessRouters: Int
){
    // The header views and the grid are all found by id inside this view, so its layout must
    // contain every id used below.
    serviceItemView?.apply {
        //业务标题
        this.findViewById<TextView>(R.id.tv_service_business_name).apply {
            text= context?.getString(businessTitleResId)
            // context is asserted non-null here and again at the icon lookup, so a null context
            // throws a NullPointerException before the grid is built.
            setTextColor(context?.resources!!.getColor(titleColorResId))
        }
        //左侧图标
        this.findViewById<ImageView>(R.id.iv_service_title_left).apply {
            setImageResource(leftIconResId)
        }
        //右侧图标
        this.findViewById<ImageView>(R.id.iv_service_title_right).apply {
            setImageResource(rightResId)
        }
        val serviceBusinessIcons = CommonTools.getArrayDrawable(
            context!!,
            serviceBusinessIconsResId
        )
        //业务名称
        val serviceBusinessTitles =
            context.resources.getStringArray(serviceBusinessTitles)
        val serviceBusinessTips =
            context.resources.getStringArray(serviceBusinessTipsResId)
        val serviceBusinessRouters =
            context.resources.getStringArray(serviceBusinessRouters)
        this.findViewById<RecyclerView>(R.id.gv_service_business).apply {
            // Two columns, so items fill left to right: positions 0 and 1 form the first row.
            layoutManager= GridLayoutManager(context,2)
            adapter= ServiceBusinessAdapters(
                context,
                serviceBusinessIcons,
                serviceBusinessTitles,
                serviceBusinessTips,
                serviceBusinessRouters
            )
            (adapter as ServiceBusinessAdapters).setOnItemClickListener(object :ServiceBusinessAdapters.OnItemClickListener{
                // position indexes the routers and titles arrays directly, so a tap relies on
                // those arrays having an entry for every grid item.
                override fun onItemClick(view: View, position: Int) {
                    // An empty route entry shows the base_tip_functional_development toast and
                    // navigates nowhere.
                    if(serviceBusinessRouters[position].isNullOrEmpty()){
                        ToastUtils.showGravityShortToast(context,context.getString(R.string.base_tip_functional_development))
                    }else{
                        if(serviceBusinessRouters[position].startsWith("/ConvenienceService")){
                            // greenChannel makes ARouter skip its interceptors for these in-module
                            // routes.
                            ARouter.getInstance().build(serviceBusinessRouters[position]).greenChannel().navigation()
                        }else{
                                // For the CheckPwd_Card marker the target screen is chosen by grid
                                // position, not by the route string. For example, the marker at
                                // index 2 opens CheckPwdActivity with the title at index 2 and
                                // nextPath /card/ReportLossActivity. A marker at any position
                                // other than 1, 2, 3 or 8 matches no branch, and nothing happens.
                                if("CheckPwd_Card" == serviceBusinessRouters[position]){
                                    // 先进入卡密码验证,再进入对应业务,比如：卡激活,挂失,解挂失
                                    Log.d("需要密码社保卡业务==点击","${serviceBusinessRouters[position]}")
                                    when(position){
                                        1->{
                                            ARouter.getInstance().build("/card/CheckPwdActivity")
                                                .withString("titleName", serviceBusinessTitles[position])
                                                .withString("nextPath", "/card/CardActivationActivity")
                                                .navigation()
                                        }
                                        2->{
                                            ARouter.getInstance().build("/card/CheckPwdActivity")
                                                .withString("titleName",serviceBusinessTitles[position])
                                                .withString("nextPath","/card/ReportLossActivity")
                                                .navigation()
                                        }
                                        3->{
                                            ARouter.getInstance().build("/card/CheckPwdActivity")
                                                .withString("titleName",serviceBusinessTitles[position])
                                                .withString("nextPath","/card/ReleaseLossActivity")
                                                .navigation()
                                        }
                                        8->{
                                            ARouter.getInstance().build("/card/CheckPwdActivity")
                                                .withString("titleName",serviceBusinessTitles[position])
                                                .withString("nextPath","/insurance/DesignatedHospitalActivity")
                                                .navigation()
                                        }
                                    }
                                }else  if("CheckPwd_SS" == serviceBusinessRouters[position]){
                                    Log.d("需要密码人社业务==点击","${serviceBusinessTitles[position]}")
                                }else{
                                    //直接进模块的(不用验证身份信息)
                                    Log.d("不需要登录密码==点击","${serviceBusinessRouters[position]}")
                                    // Unlike the /ConvenienceService branch, this navigation goes
                                    // through any registered interceptors.
                                    ARouter.getInstance().build(serviceBusinessRouters[position]).navigation()
                                }
                        }
                    }

                }
            })
        }
    }
}
