/*
 * Hosts a bottom navigation bar with one home entry on the left and four radio buttons on the
 * right, swapping fragments in a single content container. Subclasses supply the home fragment and
 * the list of right-side fragments; initView wires the clicks to showFragment. isShowMainFragment
 * and isLoginIn together decide whether a home tap shows the home page again or opens the login
 * route. showFragment keeps every fragment it has added in fragmentRecord and hides all of them
 * before showing the requested one.
 */
package com.pritator.hlj.navigation

import android.os.Bundle
import android.util.SparseArray

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.pritator.hlj.base.base.BaseActivity
import com.pritator.hlj.base.utils.log.LogUtil

import kotlinx.android.synthetic.main.activity_navigation_set.*

/**
 *  底部导航：左侧主页 + 右侧四个单选按钮对应的 Fragment
 */
abstract class NavigationSetActivity : BaseActivity() {

    /**
     * 是否登录
     */
    private var isLoginIn = false

    /**
     * 主界面fragment是否正在被显示
     */
    private var isShowMainFragment = true

    private var timeInternal = 0L

    /**
     * 底部右侧 的 Fragment 集合
     */
    abstract fun navigationShowFragment() : List<Fragment>

    /**
     * 底部左侧位置 的 Fragment
     */
    abstract fun navigationMainFragment() : Fragment

    override fun getLayoutId(): Int {
        return R.layout.activity_navigation_set
    }

    // The home fragment is shown first, so it is the first entry added to fragmentRecord.
    override fun initView(savedInstanceState: Bundle?) {
        // 底部左侧主页
        showFragment(navigationMainFragment())

        // 底部右侧的 每个Fragment
        if (navigationShowFragment().isNotEmpty()){
            // A non-empty list must hold at least four fragments, because indices 0 to 3 are
            // mapped in order to the government affairs, information, service and mine buttons.
            val fragmentSparseArray = SparseArray<Fragment>()
            fragmentSparseArray.append(R.id.rb_government_affairs, navigationShowFragment()[0])
            fragmentSparseArray.append(R.id.rb_information, navigationShowFragment()[1])
            fragmentSparseArray.append(R.id.rb_service, navigationShowFragment()[2])
            fragmentSparseArray.append(R.id.rb_mine, navigationShowFragment()[3])

            // Checking rb_main from mainClickReductionRadioButton also fires this listener, but
            // that id is skipped here, so only the home click path changes the page for it.
            rg_navigation.setOnCheckedChangeListener { _, checkedId ->
                if (isCanClicK() && checkedId != R.id.rb_main) {
                    // Recording that a right-side page is showing lets the next home tap bring the
                    // home fragment back instead of opening login.
                    isShowMainFragment = false
                    showFragment(fragmentSparseArray[checkedId])
                }
            }
        }

        /**
         * 主页 显示
         */
        ll_navigation_main.setOnClickListener {
            if (isCanClicK()){
                mainClickListener()
            }
        }
    }

    /**
     * 是否允许点击，目前总是允许
     */
    private fun isCanClicK() : Boolean{
        return true
    }

    fun mainPerformClick(){
        LogUtil.e(">>>>>>>>>>>>>>>>>>>> 展示主页")
        ll_navigation_main.performClick()
    }

    /**
     * 手动点击了Main类别
     */
    private fun mainClickListener() {
        // 1、取消右侧底部选中恢复成 main
        mainClickReductionRadioButton()

        // Example: when logged out with home visible, a home tap opens the login route; when
        // logged out with a right-side page visible, the tap shows home instead. When logged in
        // with home already visible, only the radio state is reset.
        if (isLoginIn){
            // 2、如果处于已登录状态下
            if (!isShowMainFragment){
                // 已登录状态，底部右侧的fragment正在显示中，那么需要把主页fragment展示出来
                isShowMainFragment = true
                // showFragment finds fragments by membership in fragmentRecord, so
                // navigationMainFragment must return the same instance each time or a second copy
                // is added.
                showFragment(navigationMainFragment())
            }
        }else{
            // 3、未登录状态
            if (isShowMainFragment){
                // 未登录状态下，底部左侧的主页正在显示中，那么需要进行登录界面展示
                ARouter.getInstance().build("/login/UserLoginActivity").navigation()
            }else if (!isShowMainFragment){
                // 未登录状态下，底部右侧的fragment正在显示中，那么需要把主页fragment展示出来
                isShowMainFragment = true
                showFragment(navigationMainFragment())
            }
        }
    }

    /**
     * 选中主页按钮，取消右侧按钮的选中状态
     */
    private fun mainClickReductionRadioButton() {
        rb_main.isChecked = true
    }

    /**
     * 登录状态变更
     */
    fun loginInStatusChange(loginInStatus : Boolean){
        // Only the flag and the home button's look change here; the visible fragment stays the
        // same until the next home tap.
        isLoginIn = loginInStatus
        // 登录状态 修改底部 主页样式
        if (loginInStatus){
            ll_navigation_main.background = resources.getDrawable(R.drawable.ic_home_page_background)
            tv_navigation_main_text.text = getString(R.string.home_page)
        }else if (!loginInStatus){
            ll_navigation_main.background = resources.getDrawable(R.drawable.bg_home_main)
            tv_navigation_main_text.text = getString(R.string.login_in)
        }
    }

    /**
     * 记录显示过的Fragment
     */
    private val fragmentRecord = HashSet<Fragment>()

    /**
     * 加载主页，所有的页面显示需要通过此页面加载
     */
    private fun showFragment(f: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // A fragment is added to the container only the first time it is shown; after that it is
        // only shown or hidden.
        if (!fragmentRecord.contains(f)){
            transaction.add(R.id.fl_main_content,f)
            fragmentRecord.add(f)
        }
        // The requested fragment is hidden here too, but the show call later in the same
        // transaction leaves it visible.
        for (fragment in fragmentRecord){
            transaction.hide(fragment)
        }
        transaction.show(f)
        // Committing while allowing state loss lets a switch happen even after the activity state
        // was saved, at the risk of that switch being lost on restore.
        transaction.commitAllowingStateLoss()
    }
}
