package com.pritator.hlj.people

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pgyersdk.update.PgyUpdateManager
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.event.GetMessage
import com.pritator.hlj.base.event.MainLoginSuccessFace
import com.pritator.hlj.base.event.NetWorkChangeEvent
import com.pritator.hlj.base.event.SignOutEvent
import com.pritator.hlj.base.event.UpdateGovernAndMessageInfo
import com.pritator.hlj.base.listener.ILogin
import com.pritator.hlj.base.listener.impl.ILoginImpl
import com.pritator.hlj.base.net.monitor.NetChangeObserver
import com.pritator.hlj.base.net.monitor.NetUtils
import com.pritator.hlj.base.sign.APPSignUtils
import com.pritator.hlj.base.utils.DBFunctionUtil
import com.pritator.hlj.base.utils.ExitUtils
import com.pritator.hlj.base.utils.KeyboardUtils
import com.pritator.hlj.base.utils.ListDataSave
import com.pritator.hlj.base.utils.Preference
import com.pritator.hlj.base.utils.PreferenceUtil
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.base.utils.VersionUtil
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.base.widget.DragBallView
import com.pritator.hlj.government.GovernmentMainFragment
import com.pritator.hlj.information.InfoMainFragment
import com.pritator.hlj.login.utils.LoginStatusManager
import com.pritator.hlj.main.ui.fragment.MainFragment
import com.pritator.hlj.mine.fragment.MineMainFragment
import com.pritator.hlj.navigation.NavigationSetActivity
import com.pritator.hlj.people.activity.MessageService
import com.pritator.hlj.people.builder.CardGetMessageBuilder
import com.pritator.hlj.people.builder.StartOtherProgressBuilder
import com.pritator.hlj.register.builder.ApplyPreviewBuilder
import com.pritator.hlj.register.util.LogUtil as RegisterLogUtil
import com.pritator.hlj.service.ServiceMainFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/MainActivity")
class MainActivity : NavigationSetActivity() {

    private var myMainFragment: MainFragment? = MainFragment()
    private var list: ArrayList<Fragment>? = arrayListOf<Fragment>(
        GovernmentMainFragment(),
        InfoMainFragment(),
        ServiceMainFragment(),
        MineMainFragment()
    )

    override fun navigationMainFragment(): Fragment {
        if (myMainFragment == null) {
            myMainFragment = MainFragment()
        }
        return myMainFragment!!
    }

    override fun navigationShowFragment(): MutableList<Fragment> {
        if (list == null) {
            list = arrayListOf<Fragment>(
                GovernmentMainFragment(),
                InfoMainFragment(),
                ServiceMainFragment(),
                MineMainFragment()
            )
        }
        return list!!
    }

    private val netObserver = object : NetChangeObserver() {
        override fun onNetConnected(type: NetUtils.NetType?) {
            LogUtil.e(">>>>>>>>>>>>>onNetConnected()")
            LogUtil.e(type)
            if (System.currentTimeMillis() - lastSignTime < 100) {
                return
            }
            LogUtil.e("APPSignUtils.signApp()")
            lastSignTime = System.currentTimeMillis()
            APPSignUtils.signApp()
            EventBus.getDefault().post(NetWorkChangeEvent(1))
            cardGetMessageBuilder?.startGet()
        }

        override fun onNetDisConnect() {
            LogUtil.e(">>>>>>>>>>>>>>onNetDisConnect()")
        }
    }
    var dragBallView: DragBallView? = null
    private var exitTime: Long = 0
    private var lastSignTime: Long = 0
    private var cardGetMessageBuilder: CardGetMessageBuilder? = null
    /**
     * 登录回调，消息服务
     */
    private val callBackForMessageService = object : ILogin {
        override fun afterSuccessfulLogin() {
            MessageService.start()
        }

        override fun afterLogOut() {
            MessageService.stop()
        }
    }


    override fun onStart() {
        super.onStart()
        if (null == cardGetMessageBuilder) {
            cardGetMessageBuilder = CardGetMessageBuilder(this)
        }
        cardGetMessageBuilder?.startGet()

    }


    /***********************************事件总线通知主界面退出登录  */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun signOutEvent(event: SignOutEvent) {
        if (event.isSignOut) {
            loginInStatusChange(LoginStatusManager.getInstance().isLogin)
            JinLinApp.setLogin(!event.isSignOut)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getmessage(msg: GetMessage) {

        val save = ListDataSave(this@MainActivity, JinLinApp.sfzh)
        Log.d("消息", "消息")


        var messageSize = 0
        messageSize =
            if (msg.size == 0) 0 else save.GetMessageBean(
                save.getDataList(JinLinApp.sfzh),
                ListDataSave.MessageStatus_noread
            )?.size ?: 0

        runOnUiThread {
            if (messageSize > 0) {
                dragBallView?.setVisibility(View.VISIBLE)
                dragBallView?.setMsgCount(messageSize)
            } else {
                dragBallView?.setVisibility(View.INVISIBLE)
            }
        }
    }

    private fun showDragBallViewMessageCount() {
        runOnUiThread {

            val save = ListDataSave(this@MainActivity, JinLinApp.sfzh)
            val size1 = save.GetMessageBean(
                save.getDataList(JinLinApp.sfzh),
                ListDataSave.MessageStatus_noread
            )?.size ?: 0
            EventBus.getDefault().post(GetMessage(size1))

        }
    }

    override fun onResume() {
        loginInStatusChange(LoginStatusManager.getInstance().isLogin)
        super.onResume()
    }

    override fun onRestart() {
        super.onRestart()
        Handler().postDelayed({ KeyboardUtils.hideSoftKeyboard(this@MainActivity) }, 150)
        JinLinApp.getInstance().setApplyCardParamSetImageNull()
    }

    override fun onDestroy() {
        cardGetMessageBuilder?.cancelTag()
        ILoginImpl.removeEvents(callBackForMessageService)
        ARouter.getInstance().destroy()

        NetStateReceiver.removeRegisterObserver(netObserver)
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        ApplyPreviewBuilder.deleteSFZImage()
        ExitUtils.exit()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showGravityShortToast(this, getString(R.string.drop_out))
                exitTime = System.currentTimeMillis()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginStatusManager.getInstance().signOut(this)

        EventBus.getDefault().post(SignOutEvent(true))
        EventBus.getDefault().post(GetMessage(0))
        JinLinApp.setLogin(false)
        ILoginImpl.addEvents(callBackForMessageService)

        var userLoginStatus by Preference("user_login_status", false)
        if (userLoginStatus) {
            setInfo()
            RegisterLogUtil.e("MessageService.start()")
            MessageService.start()
        }

        dragBallView = findViewById<DragBallView>(R.id.dragBallView)
        NetStateReceiver.registerNetworkStateReceiver(this)
        monitorNetWork()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        PgyUpdateManager.Builder()
            .setForced(true)                //设置是否强制更新
            .setUserCanRetry(true)         //失败后是否提示重新下载
            .setDeleteHistroyApk(true)     // 检查更新前是否删除本地历史 Apk
            .register()
        showDragBallViewMessageCount()

        StartOtherProgressBuilder().bindService(this)
        cardGetMessageBuilder = CardGetMessageBuilder(this)
        compareVersionNameAndDoSomeBiz()

    }

    private fun setInfo() {
        val loginBean = LoginStatusManager.getInstance().loginInfo
        if (loginBean != null) {
            JinLinApp.sfzh = loginBean.sfzh ?: ""
            JinLinApp.accountName = loginBean.userName ?: ""
            JinLinApp.setLogin(true)
        }
    }

    /************************************************************************\
     *                         网络切换监听
     *************************************************************************/
    private fun monitorNetWork() {
        NetStateReceiver.registerObserver(netObserver)
    }

    /***********************************事件总线通知主界面登录成功  */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun afterLoginStartService(event: SignOutEvent) {
        if (!event.isSignOut) {
            RegisterLogUtil.e(">>>>>>>>  afterLoginStartService  登录成功")
            callBackForMessageService.afterSuccessfulLogin()
            showDragBallViewMessageCount()
            JinLinApp.setLogin(true)
            setInfo()
            myMainFragment?.changeState()
            RegisterLogUtil.e(JinLinApp.accountName)
            RegisterLogUtil.e(JinLinApp.sfzh)
        }
    }

    /***********************************事件总线通知主界面退出成功  */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun afterLogOutStopService(event: SignOutEvent) {
        if (event.isSignOut) {
            RegisterLogUtil.e(">>>>>>>>  afterLogOutStopService")
            callBackForMessageService.afterLogOut()
            JinLinApp.setLogin(false)
            myMainFragment?.changeState()
            cardGetMessageBuilder?.cancelTag()
            cardGetMessageBuilder = null
            cardGetMessageBuilder = CardGetMessageBuilder(this)
            PreferenceUtil.remove(JinLinApp.context, "TAG_SIGN_NO")//退出登录 清除SignNo
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun afterLoginStatusChange(event: SignOutEvent) {
        DBFunctionUtil.deleteAll()
        EventBus.getDefault()
            .post(UpdateGovernAndMessageInfo(""))//登录状态变化的时候，

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun MainLoginSuccessFace(event: MainLoginSuccessFace) {

        mainPerformClick()
    }

    /****************************************************\
     *               监听网络状态的receiver        *
     *****************************************************/
    class NetStateReceiver : BroadcastReceiver() {

        companion object {
            private var mBroadcastReceiver: BroadcastReceiver? = null
            var apnType: NetUtils.NetType? = null
                private set
            var isNetworkAvailable = false
                private set
            var CUSTOM_ANDROID_NET_CHANGE_ACTION = "com.zhanyun.api.netstatus.CONNECTIVITY_CHANGE"
                private set
            private var ANDROID_NET_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE"

            private val TAG = NetStateReceiver::class.java.simpleName
            private var mNetChangeObservers: ArrayList<NetChangeObserver>? = ArrayList()

            private val receiver: BroadcastReceiver
                get() {
                    if (mBroadcastReceiver == null) {
                        synchronized(NetStateReceiver::class.java) {
                            if (mBroadcastReceiver == null) {
                                mBroadcastReceiver = NetStateReceiver()
                            }
                        }
                    }
                    return mBroadcastReceiver!!
                }

            fun registerNetworkStateReceiver(mContext: Context?) {
                if (mContext == null) return
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    val filter = IntentFilter()
                    filter.addAction(ANDROID_NET_CHANGE_ACTION)
                    mContext.registerReceiver(NetStateReceiver(), filter)
                }

                val filter = IntentFilter()
                filter.addAction(CUSTOM_ANDROID_NET_CHANGE_ACTION)
                filter.addAction(ANDROID_NET_CHANGE_ACTION)
                mContext.applicationContext.registerReceiver(receiver, filter)
            }

            fun unRegisterNetworkStateReceiver(mContext: Context) {
                if (mBroadcastReceiver != null) {
                    try {
                        mContext.applicationContext.unregisterReceiver(mBroadcastReceiver)
                    } catch (e: Exception) {
                    }

                }
            }

            fun registerObserver(observer: NetChangeObserver) {
                if (mNetChangeObservers == null) {
                    mNetChangeObservers = ArrayList()
                }
                mNetChangeObservers!!.add(observer)
            }

            fun removeRegisterObserver(observer: NetChangeObserver) {
                if (mNetChangeObservers != null) {
                    if (mNetChangeObservers!!.contains(observer)) {
                        mNetChangeObservers!!.remove(observer)
                    }
                }
            }
        }

        override fun onReceive(context: Context, intent: Intent) {
            mBroadcastReceiver = this
            if (intent.action!!.equals(
                    ANDROID_NET_CHANGE_ACTION,
                    ignoreCase = true
                ) || intent.action!!.equals(CUSTOM_ANDROID_NET_CHANGE_ACTION, ignoreCase = true)
            ) {
                if (!NetUtils.isNetworkAvailable(context)) {
                    Log.e(javaClass.name, "<--- network disconnected --->")
                    isNetworkAvailable = false
                } else {
                    Log.e(javaClass.name, "<--- network connected --->")
                    isNetworkAvailable = true
                    apnType = NetUtils.getAPNType(context)
                }
                notifyObserver()
            }
        }

        private fun notifyObserver() {
            if (mNetChangeObservers!!.isEmpty()) return
            val size = mNetChangeObservers!!.size
            for (i in 0 until size) {
                val observer = mNetChangeObservers!![i]
                if (isNetworkAvailable) {
                    observer.onNetConnected(apnType)
                } else {
                    observer.onNetDisConnect()
                }
            }
        }
    }

    /**
     * 比较版本号
     * 具体的业务逻辑
     */
    private fun compareVersionNameAndDoSomeBiz() {
        val dbRecordVersion = DBFunctionUtil.getDBRecordVersion()
        RegisterLogUtil.e(dbRecordVersion)

        val currentVersionName = VersionUtil.getVersionName(this)
        RegisterLogUtil.e(currentVersionName)
        if (dbRecordVersion.isNullOrBlank()) {
            DBFunctionUtil.saveCurrentVersion()
        } else {
            if (currentVersionName.isNullOrBlank()) {
                DBFunctionUtil.saveCurrentVersion()
            } else {
                VersionUtil.compareVersionName(dbRecordVersion, this)
            }

        }
    }
}
