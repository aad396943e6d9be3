package com.pritator.hlj.mine.fragment

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.pgyersdk.update.DownloadFileListener
import com.pgyersdk.update.PgyUpdateManager
import com.pgyersdk.update.UpdateManagerListener
import com.pgyersdk.update.javabean.AppBean
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.base.BaseFragment
import com.pritator.hlj.base.dialog.DialogUtils
import com.pritator.hlj.base.event.GetMessage
import com.pritator.hlj.base.event.SignOutEvent
import com.pritator.hlj.base.event.UpdatePicAndNOEvent
import com.pritator.hlj.base.utils.BitmapUtils
import com.pritator.hlj.base.utils.JavaStringTool
import com.pritator.hlj.base.utils.ListDataSave
import com.pritator.hlj.base.utils.PhoneInfoUtils
import com.pritator.hlj.base.utils.Preference
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.base.widget.DragBallView
import com.pritator.hlj.login.utils.LoginStatusManager
import com.pritator.hlj.mine.R
import kotlinx.android.synthetic.main.fragment_mine_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的-界面
 */
class MineMainFragment : BaseFragment() {
    var dragBallView: DragBallView? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_main
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        // 版本号
        tv_system_version.text = "V${PhoneInfoUtils.getVersionName(context!!)}"

        // 个人资料
        btn_user_my_profile.setOnClickListener {
            ARouter.getInstance().build("/user/MyProfileActivity").navigation()
        }

        // 我的消息
        btn_my_news.setOnClickListener {
            ARouter.getInstance().build("/user/MyNewsActivity").navigation()
        }

        // 获取更新个人资料信息
        btn_change_personal_info.setOnClickListener {
            ARouter.getInstance().build("/user/personalinfochangeactivity").navigation()
        }

        // 修改密码
        btn_mine_change_pwd.setOnClickListener {
            ARouter.getInstance().build("/user/ChangePwdActivity").navigation()
        }

        // 实名认证 审核中就弹toas提示
        btn_mine_verified.setOnClickListener {

            if( userCertificationStatus){
                ToastUtils.showGravityLongToast(context!!,getString(R.string.certification_is_app))
            }else{
                JinLinApp.setIstype(1)
                ARouter.getInstance().build("/register/IdentityRealNameActivity").navigation()}
        }

        rl_mine_app_version.setOnClickListener {
        }

        // 操作指南
        btn_mine_option.setOnClickListener {
            ARouter.getInstance().build("/user/OperationGuideListActivity")
                    .withString("titleName",getString(R.string.lbl_operation_guide)).navigation()

        }

        // 常见问题解析
        btn_mine_common_problem.setOnClickListener {
            ARouter.getInstance().build("/user/OperationGuideListActivity").withString("titleName",getString(R.string.lbl_common_problem)).navigation()
        }

        // 退出登录
        btn_mine_sign_out.setOnClickListener {
            DialogUtils.showDialog(context,
                    "",
                    resources.getColor(R.color.c_e60012),
                    getString(R.string.lbl_sign_out_tip),
                    R.string.btn_back,
                    R.string.base_lbl_cancel,
                    DialogInterface.OnClickListener { dialog, _ ->
                        // 注销登录
                        LoginStatusManager.getInstance().signOut( activity!! as Context)
                        setLoginStatus()
                        EventBus.getDefault().post(SignOutEvent(true))
                        EventBus.getDefault().post(GetMessage(0))
                        dialog.dismiss()
                        JinLinApp.setLogin(false)
                    },
                    DialogInterface.OnClickListener { _, _ ->

                    })

        }


        btChangeSecurityQuestion.setOnClickListener {
            ARouter.getInstance().build("/register/FirstStepLoadingActivity").navigation()
        }

        dragBallView = getMView().findViewById<View>(R.id.dragBallView) as DragBallView

        // 消息数更新  或者设置数据
        Log.d("刷新开始","刷新开始")
        registerDragBallViewChange()
        dragBallViewChange()

    }

    /**
     * 上次检查更新的时间
     */
    var internalTime: Long = 0


    /**
     * 检查App更新
     */
    private fun checkAppUpdate() {
        // 800毫秒内不能重复调用
        if (System.currentTimeMillis() - internalTime < 800) {
            return
        }
        internalTime = System.currentTimeMillis()
        showLoadingDialog(msg = getString(R.string.update_loading_tip))
        PgyUpdateManager.Builder()
                .setForced(true)                //设置是否强制提示更新,非自定义回调更新接口此方法有用
                .setUserCanRetry(true)         //失败后是否提示重新下载，非自定义下载 apk 回调此方法有用
                .setDeleteHistroyApk(true)     // 检查更新前是否删除本地历史 Apk
                .setUpdateManagerListener(object : UpdateManagerListener {
                    override fun onNoUpdateAvailable() {
                        //没有更新是回调此方法
                        dismissLoadingDialog()
                        activity?.runOnUiThread({ ToastUtils.showGravityShortToast(context!!, resources.getString(R.string.update_now_latest_version)) })
                    }

                    override fun onUpdateAvailable(appBean: AppBean?) {
                        dismissLoadingDialog()
                        activity?.runOnUiThread(Runnable {
                            //调用以下方法，DownloadFileListener 才有效；
                            //如果完全使用自己的下载方法，不需要设置DownloadFileListener
                            PgyUpdateManager.downLoadApk(appBean?.downloadURL)
                        })
                    }

                    override fun checkUpdateFailed(e: java.lang.Exception?) {
                        //检查更新失败，显示错误信息
                        dismissLoadingDialog()
                        activity?.runOnUiThread({ ToastUtils.showGravityShortToast(context!!, resources.getString(R.string.update_check_version_failed)) })
                    }
                })
                .setDownloadFileListener(object : DownloadFileListener {
                    override fun downloadFailed() {
                        //下载失败
                        activity?.runOnUiThread({ ToastUtils.showGravityShortToast(context!!, resources.getString(R.string.update_download_failed)) })
                    }

                    override fun downloadSuccessful(uri: Uri?) {
                        activity?.runOnUiThread(Runnable {
                            //调用此方法后，不会调用内部默认的安装方法
                            PgyUpdateManager.installApk(uri)
                        })
                    }

                    override fun onProgressUpdate(vararg args: Int?) {
                        //下载进度，不做处理
                        activity?.runOnUiThread(Runnable {
                        })
                    }
                })
                .register()
    }


    /**
     * 是否实名认证
     */
    private var userCertificationStatus by Preference("user_certification_status", false)

    /**
     * 设置登录状态显示
     */
    fun setLoginStatus() {
        val isLogin = LoginStatusManager.getInstance().isLogin

        // Update the mine layout according to the user status
        if (isLogin) {
            rl_mine_user_info.visibility = View.VISIBLE
            tv_not_login.visibility = View.GONE
            btn_mine_sign_out.visibility = View.VISIBLE
            val loginInfo = LoginStatusManager.getInstance().loginInfo
            if (loginInfo != null) {
                tv_mine_user_name.text = JavaStringTool.replaceName(JinLinApp.getAccountName())
                tv_mine_user_sfzh.text = JavaStringTool.replaceIdNum(loginInfo.sfzh)

                tv_mine_user_card.text = loginInfo.cardNo
                // 图片
                if (!loginInfo.pic.isNullOrEmpty()) {
                    iv_mine_avatar.setImageBitmap(BitmapUtils.stringToBitmap(loginInfo.pic))
                }
            }

        } else {
            rl_mine_user_info.visibility = View.GONE
            tv_not_login.visibility = View.VISIBLE
            btn_mine_sign_out.visibility = View.GONE
            iv_mine_avatar.setImageResource(R.drawable.ic_default_avatar)
            tv_not_login.setOnClickListener {
                ARouter.getInstance().build("/login/UserLoginActivity").navigation()
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // 更新数据
        setLoginStatus()
    }


    //-----------------消息tab右上角数字逻辑------------------
    private val mUpdate = object : ListDataSave.IUpdate {
        override fun biz() {
            dragBallViewChange()
        }
    }

    private fun registerDragBallViewChange() {
        ListDataSave.addUpdateEvents(mUpdate)
    }


    fun setMessage(msgInt: Int) {
        if (null == activity) {
            return
        }
        if (msgInt > 0) {
            dragBallView?.visibility = View.VISIBLE
            dragBallView?.setMsgCount(msgInt)
        } else {
            dragBallView?.visibility = View.INVISIBLE
        }
    }

    fun dragBallViewChange() {
        LogUtil.e("dragBallViewChange  JinLinApp.isLogin")
        LogUtil.e(JinLinApp.isLogin())
        if (null == activity) {
            return
        }
        if (JinLinApp.isLogin() == false) {
            return
        }

        val listDataSave = ListDataSave(activity, JinLinApp.getSfzh())
        val DataList = listDataSave.getDataList(JinLinApp.getSfzh())
        val messageBeanList = listDataSave.GetMessageBean(DataList, ListDataSave.MessageStatus_noread)

        var msgInt = 0

        if (null != messageBeanList) {
            msgInt = messageBeanList!!.size
        }
        if (msgInt > 0) {
            dragBallView?.visibility = View.VISIBLE
            dragBallView?.setMsgCount(msgInt)
        } else {
            dragBallView?.visibility = View.INVISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getmessage(msg: GetMessage) {
        LogUtil.e("MineMainFragment", "getmessage")

        if (msg.size == 0) {

            dragBallView?.visibility = View.INVISIBLE
        } else {

            dragBallView?.visibility = View.VISIBLE
            dragBallView?.setMsgCount(msg.size)
        }
    }


    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }


    // 当头像或昵称修改成功之后，更改表面UI的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSurface(event: UpdatePicAndNOEvent) {
        LogUtil.e(">>>>>>>>>>>>>>>>>>>>> MineMainFragment updateSurface")
        setLoginStatus()
    }
}
