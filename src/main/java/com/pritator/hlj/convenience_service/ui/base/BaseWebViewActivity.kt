/*
 * Hosts a single BaseWebFragment as the shared web screen, while subclasses supply the title, the
 * start URL and whether page geolocation is wanted. onCreate reuses a restored fragment or adds a
 * new one, then stores the URL and the geolocation flag on it; the fragment applies both when its
 * loadURL runs. loadUrl lets other screens push a new address later. Back key presses go to the
 * fragment first, so page history is walked before the activity handles the key.
 */
package com.pritator.hlj.convenience_service.ui.base

import android.location.Location
import android.os.Bundle
import android.view.KeyEvent
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.pritator.hlj.base.base.BaseActivity
import com.pritator.hlj.base.utils.LocationUtils
import com.pritator.hlj.base.utils.PermissionsUtils
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.base.widget.webview.IWebView
import com.pritator.hlj.convenience_service.R
import com.pritator.hlj.convenience_service.ui.base.fragment.BaseWebFragment

/**
 * 服务大厅 公共的WebView的Activity
 */
abstract class BaseWebViewActivity : BaseActivity() {

    /**
     * baseWebFragment
     */
    private var baseWebFragment: BaseWebFragment? = null

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.activity_convenience_service_base
    }

    @Suppress("KDocUnresolvedReference")
    /**
     * 设置 titleBar
     *
     * @param titleBar TitleBar
     */
    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(getTitleName() ?: "")
    }

    abstract fun getTitleName(): String?

    abstract fun getWebUrl(): String?

    open fun isGetGeolocation(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated screen keeps the fragment the manager restored.
        baseWebFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? BaseWebFragment
        // A new fragment is added and committed only when none was restored; the transaction is
        // also put on the back stack.
        if (baseWebFragment == null) {
            baseWebFragment = BaseWebFragment()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container, baseWebFragment!!)
            transaction.addToBackStack(null)
            transaction.commit()
        }
        val webUrl = getWebUrl()
        // With a null or empty URL, no permission is requested and the fragment gets neither a URL
        // nor the geolocation flag.
        if (webUrl.isNullOrEmpty()) {
            return
        }
        if (isGetGeolocation()) {
            getPermission()
        }
        // Both setters only store values, which the fragment reads in loadURL from its
        // onActivityCreated, so they must be set before that point.
        baseWebFragment?.setIsGetGeolocation(isGetGeolocation())
        baseWebFragment?.setURL(webUrl!!)
    }

    /**
     * 具体的 Activity  可以 重写此方法
     */
    open fun otherPerformSet(webView: IWebView?) {  // 默认是空实现
    }

    /**
     * Replaces the stored URL and reloads at once; WebLoginActivity calls this with the data of an
     * incoming link. It does nothing while no fragment is held.
     */
    fun loadUrl(webUrl: String) {
        baseWebFragment?.setURL(webUrl)
        baseWebFragment?.loadURL()
    }

    /**
     * When runtime requests apply, location setup starts only if startRequestPermission returns
     * true; otherwise it starts at once. The callback ignores every location it receives.
     */
    private fun getPermission() {
        val locationCallback = object : LocationUtils.LocationCallback {
            override fun onLocation(location: Location?) {}
        }
        val isRequestPermission = PermissionsUtils.isRequestPermission()
        if (isRequestPermission) {
            val isRequest = PermissionsUtils.startRequestPermission(this, PermissionsUtils.LOCATION_PERMISSIONS, 100)
            if (isRequest) {
                LocationUtils.getInstance().initLocationManager(this, locationCallback);
            }
        } else {
            LocationUtils.getInstance().initLocationManager(this, locationCallback);
        }
    }

    @Suppress("unused")
    private fun initAndAddFragment(fragmentList: ArrayList<Fragment>) {
        baseWebFragment = BaseWebFragment()
        fragmentList.add(baseWebFragment!!)
    }

    /**
     * 如果 有webView的返回状态, 优先执行 webView的返回操作
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // True means the page stepped back in its own history, so the key is consumed here.
        if (baseWebFragment?.onKeyDown(keyCode, event) == true) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
