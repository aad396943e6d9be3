/*
 * Hosts the home screen and swaps a child fragment in the login status area to match whether the
 * user is logged in. changeState runs on every onResume, so returning after a login or logout
 * shows the matching child. The three shortcut entries wired in onActivityCreated only show the
 * under-development toast.
 */
package com.pritator.hlj.main.ui.fragment

import android.os.Bundle
import android.widget.LinearLayout
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.base.BaseFragment
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.login.utils.LoginStatusManager
import com.pritator.hlj.main.R

class MainFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    override fun onResume() {
        super.onResume()

        changeState()
    }

    /**
     * replace puts a new child instance in the container on every call, dropping the previous one;
     * commitAllowingStateLoss lets the transaction go through even after the state has been saved,
     * where commit would throw.
     */
    fun changeState(){
        if (LoginStatusManager.getInstance().isLogin()) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_main_login_status, MainLoginFragment())
                .commitAllowingStateLoss()
        } else {
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_main_login_status, MainNotLoginFragment())
                .commitAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view!!.findViewById<LinearLayout>(R.id.viewQRCodePay).setOnClickListener {
            ToastUtils.showGravityShortToast(JinLinApp.context!!, JinLinApp.context!!.getString(R.string.base_tip_functional_development))
        }
        view!!.findViewById<LinearLayout>(R.id.llLeft).setOnClickListener {
            ToastUtils.showGravityShortToast(JinLinApp.context!!, JinLinApp.context!!.getString(R.string.base_tip_functional_development))
        }
        view!!.findViewById<LinearLayout>(R.id.llRight).setOnClickListener {
            ToastUtils.showGravityShortToast(JinLinApp.context!!, JinLinApp.context!!.getString(R.string.base_tip_functional_development))
        }
    }
}
