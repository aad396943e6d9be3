/*
 * Shows the home-page header for a user who is not logged in; tapping the ll_not_login_view area
 * opens the route "/login/UserLoginActivity" through ARouter.
 */
package com.pritator.hlj.main.ui.fragment

import android.os.Bundle
import android.widget.LinearLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.pritator.hlj.base.base.BaseFragment
import com.pritator.hlj.main.R

/**
 * 首页头部, 用户未登陆
 */
class MainNotLoginFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_not_login_main_top
    }

    override fun initView(savedInstanceState: Bundle?) {
        view!!.findViewById<LinearLayout>(R.id.ll_not_login_view).setOnClickListener {
            ARouter.getInstance().build("/login/UserLoginActivity").navigation()
        }
    }
}
