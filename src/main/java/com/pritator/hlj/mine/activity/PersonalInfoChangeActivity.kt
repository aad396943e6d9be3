/*
 * Shows the signed-in user's profile: masked name and ID number, sex, company, address, photo and
 * email. Address, company and email are edited in routed screens that are opened for a result. The
 * photo is changed through a bottom popup that offers camera or gallery. The chosen image is
 * cropped, decoded into `bitmap`, sent as Base64 through `SaveAccountPresenter`, and the result
 * comes back to `onSaveSuccess` or `onSaveFailed`. Each accepted change is written into the shared
 * `loginInfo` object, which is then serialized to the "user_info" cache file.
 */
package com.pritator.hlj.mine.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.base.BaseActivity
import com.pritator.hlj.base.utils.BitmapUtils
import com.pritator.hlj.base.utils.DataCache2LocalFileHelper
import com.pritator.hlj.base.utils.IdcardUtils
import com.pritator.hlj.base.utils.JavaStringTool
import com.pritator.hlj.base.utils.PermissionsUtils
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.login.bean.UserLoginEntity
import com.pritator.hlj.login.utils.LoginStatusManager
import com.pritator.hlj.mine.R
import com.pritator.hlj.mine.bean.MineBasicBean
import com.pritator.hlj.mine.mvp.ISaveAccountView
import com.pritator.hlj.mine.mvp.SaveAccountPresenter
import com.pritator.hlj.mine.utils.TakePhotoUtils
import kotlinx.android.synthetic.main.activity_personal_info_change.*

@Route(path = "/user/personalinfochangeactivity",priority = 1)
class PersonalInfoChangeActivity : BaseActivity(), ISaveAccountView {

    // Taken from `LoginStatusManager` in `initView`. Later changes to address, company and pic are
    // written into this same object before it is cached.
    private var loginInfo: UserLoginEntity.LoginBean? = null

    private var addressText: String? = null
    private var companyText: String? = null
    private var mPwUpdatePhoto: PopupWindow? = null
    // Carries the cropped photo from request 2 in `onActivityResult` until `onSaveSuccess`, which
    // displays it and stores its Base64 form.
    private var bitmap: Bitmap? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_info_change
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.mine_personal_info)
    }

    override fun initView(savedInstanceState: Bundle?) {
        loginInfo = LoginStatusManager.getInstance().loginInfo
        if (loginInfo != null) {
            tv_user_info_name.text = JavaStringTool.replaceName(loginInfo?.accountName)
            tv_user_info_id_num.text = JavaStringTool.replaceIdNum(loginInfo?.sfzh)
            // When the stored sex is null or empty, it is derived from the ID number instead.
            tv_user_info_sex.text = if (loginInfo?.sex.isNullOrEmpty()){
                IdcardUtils.getGenderByIdCard(loginInfo?.sfzh)
            }else{
                loginInfo?.sex
            }
            tv_user_info_company.text = loginInfo?.company
            tv_user_info_communication.text = loginInfo?.address

            if (!loginInfo?.pic.isNullOrEmpty()) {
                iv_user_info_photo.setImageBitmap(BitmapUtils.stringToBitmap(loginInfo?.pic))
            }
            tvEmail.text = loginInfo?.email ?: ""
        }

        // The popup is built on the first tap and reused on later taps.
        iv_user_info_photo.setOnClickListener {
            getUpdatePhotoPopupWindow()
            mPwUpdatePhoto?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        }

        rl_user_info_communication.setOnClickListener {
            ARouter.getInstance().build("/user/ChangeCommunicationActivity")
                .withString("communication", loginInfo?.address)
                .greenChannel()
                .navigation(this, 100)
        }

        rl_user_info_company.setOnClickListener {
            ARouter.getInstance().build("/user/ChangeCompanyActivity")
                .withString("company", loginInfo?.company)
                .greenChannel()
                .navigation(this, 101)
        }
        rlEmail.setOnClickListener {
            ARouter.getInstance().build("/register/VerifyActivity")
                .withString("goToType","1")
                .greenChannel()
                .navigation(this,102)
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.e("onResume()")

    }

    override fun onStart() {
        super.onStart()
        LogUtil.e("onStart()")

        // Posting the refresh runs it after `onStart` returns. It re-reads `LoginStatusManager`
        // because request 102 has no branch in `onActivityResult`, so the email is updated here
        // when this screen comes back to the foreground.
        Handler().post({
            tvEmail.text = LoginStatusManager.getInstance()?.loginInfo?.email ?: ""
        })
    }

    // The first call creates the popup. Later calls only dismiss the existing instance, and the
    // click listener then shows it again at the bottom of the window.
    private fun getUpdatePhotoPopupWindow() {
        if (null == mPwUpdatePhoto) {
            createUpdatePhotoPopupWindow()
        } else {
            mPwUpdatePhoto?.dismiss()
        }
    }

    //修改头像的popupWindow
    private fun createUpdatePhotoPopupWindow() {

        val popupView = LayoutInflater.from(JinLinApp.context).inflate(R.layout.popupwindow_image_update, null)

        // The popup covers the whole screen, so a tap above the panel counts as a tap outside it.
        mPwUpdatePhoto = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mPwUpdatePhoto?.isFocusable = true
        mPwUpdatePhoto?.isOutsideTouchable = true
        mPwUpdatePhoto?.setBackgroundDrawable(ColorDrawable())
        mPwUpdatePhoto?.animationStyle = R.style.style_pop_up_window2
        // A release above the top of `ll_image_update` closes the popup. For example, with the
        // panel top at 900, a release at y=400 dismisses it and a release at y=1000 does not.
        // Returning true consumes every touch.
        popupView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (event.y < popupView.findViewById<LinearLayout>(R.id.ll_image_update).top) {
                    mPwUpdatePhoto?.dismiss()
                }
            }
            true
        }

        //拍照
        popupView.findViewById<TextView>(R.id.tv_camera).setOnClickListener {
            mPwUpdatePhoto?.dismiss()
            TakePhotoUtils.instance.takePhoto(this) //打开拍照的界面
        }
        //从手机相册选择
        popupView.findViewById<TextView>(R.id.tv_native_photo).setOnClickListener {
            mPwUpdatePhoto?.dismiss()
            TakePhotoUtils.instance.pickPhoto(this) //打开相册的界面
        }

        //取消选择
        popupView.findViewById<Button>(R.id.btn_cancel).setOnClickListener { mPwUpdatePhoto?.dismiss() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Once the permissions are granted, code 1 retries the camera and code 2 retries the
        // gallery.
        if (PermissionsUtils.requestPermissionResult(this, permissions, grantResults)) {
            if (requestCode == 1) {
                TakePhotoUtils.instance.takePhoto(this) //打开照相的界面
            } else if (requestCode == 2) {
                TakePhotoUtils.instance.pickPhoto(this)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancel from any launched screen ends handling here, before `super` is reached.
        if (resultCode == RESULT_CANCELED) {
            return
        }
        // Codes 0 and 1 are the camera and gallery results. Both go to cropping with the arguments
        // 640, 800 and result code 2. Case 2 then decodes the image from the same `mImageFile`
        // that the camera branch reads.
        when (requestCode) {
            //拍照之后裁剪图片
            0 -> TakePhotoUtils.instance.cropImageUri(this, Uri.fromFile(TakePhotoUtils.instance.mImageFile), 640, 800, 2)
            //从相册选择之后裁剪图片
            1 -> TakePhotoUtils.instance.cropImageUri(this, data?.data!!, 640, 800, 2)
            //上传裁剪后的头像
            2 -> {

                bitmap = TakePhotoUtils.instance.decodeUriAsBitmap(JinLinApp.context!!, Uri.fromFile(TakePhotoUtils.instance.mImageFile))

                // The dialog stays up until the presenter reports back; both callbacks dismiss it.
                showLoadingDialog()
                // A new presenter is made for each upload, with this activity as its view.
                var presenter = SaveAccountPresenter(this)
                val s = BitmapUtils.bitmapToBase64(bitmap)
                presenter.saveAccountPic(s)

            }

            // Codes 100 and 101 match the navigation calls in `initView`. A missing or empty extra
            // leaves the screen, `loginInfo` and the cache unchanged.
            100 -> {
                addressText = data?.getStringExtra("communication")
                if (!addressText.isNullOrEmpty()) {
                    tv_user_info_communication.text = addressText
                    loginInfo?.address = addressText
                    DataCache2LocalFileHelper.serialize2File(this, loginInfo, "user_info")
                }

            }
            101 -> {
                companyText = data?.getStringExtra("company")
                if (!companyText.isNullOrEmpty()) {
                    tv_user_info_company.text = companyText
                    loginInfo?.company = companyText
                    DataCache2LocalFileHelper.serialize2File(this, loginInfo, "user_info")
                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // The server message is always shown. Only when `isSuccess` is true does the new photo replace
    // the displayed one and get cached as Base64 in `pic`, re-encoded from the same bitmap that
    // was uploaded.
    override fun onSaveSuccess(entity: MineBasicBean) {
        dismissLoadingDialog()
        ToastUtils.showGravityLongToast(this, entity.message)
        if (entity.isSuccess){
            iv_user_info_photo.setImageBitmap(bitmap)
            loginInfo?.pic = BitmapUtils.bitmapToBase64(bitmap)
            DataCache2LocalFileHelper.serialize2File(this, loginInfo, "user_info")
        }
    }

    // Dismisses the loading dialog and shows a generic request-error toast. The displayed photo
    // and the cache stay as they were.
    override fun onSaveFailed() {
        dismissLoadingDialog()
        ToastUtils.showGravityLongToast(this, getString(R.string.base_lbl_request_error))
    }
}
