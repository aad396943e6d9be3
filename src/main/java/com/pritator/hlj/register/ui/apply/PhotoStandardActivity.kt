/*
 * Lets the user supply an application photo from the system gallery or from TakePhotoActivity's
 * camera screen. The camera route sets TakePhotoActivity's static flag to true and may first wait
 * for a runtime camera-permission request with code 321. The gallery route sets that flag to false
 * and starts a chooser with request code 1. The picked image is decoded into mBitmap, scaled to
 * 800 pixels wide, compressed, and stored on JinLinApp before PhotoConfirmActivity opens.
 */
package com.pritator.hlj.register.ui.apply

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Button

import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.utils.PermissionsUtils
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.register.R
import com.pritator.hlj.register.ui.base.MyBaseActivity
import com.pritator.hlj.register.ui.ceritification.TakePhotoActivity
import com.pritator.hlj.base.utils.BitmapUtils
import com.pritator.hlj.register.util.LogUtil

import java.io.FileNotFoundException

@Route(path = "/register/PhotoStandardActivity")
class PhotoStandardActivity : MyBaseActivity() {
    private val TAG = "PhotoStandardActivity"
    /**
     * Holds the most recently decoded gallery image, which is recycled before a new decode
     * replaces it.
     */
    private var mBitmap: Bitmap? = null
    private var btn_image_select: Button? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_register_photo_standard
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.photo_standard)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        btn_image_select = findViewById(R.id.btn_image_select)

        // When JinLinApp.istype equals 2, the gallery button is hidden and only the camera route
        // remains.
        if (JinLinApp.istype == 2) {
            btn_image_select!!.visibility = View.GONE
        }

    }

    fun phoneImages(view: View) {
        TakePhotoActivity.setThis(false)
        //打开手机中的相册 (调用系统相册)
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        // onActivityResult checks for request code 1 to recognise this gallery pick.
        startActivityForResult(
            Intent.createChooser(intent, "选择图片"),
            1
        )
    }

    fun takePic(view: View) {
        TakePhotoActivity.setThis(true)
        val intent = Intent(this@PhotoStandardActivity, TakePhotoActivity::class.java)

        // onRequestPermissionsResult sets the same extra, so both camera launch paths send
        // identical intents.
        intent.putExtra("last_activity_photo", "apply_photo")
        //动态申请权限
        if (PermissionsUtils.isRequestPermission()) {
            // If startRequestPermission returns true, the camera screen opens at once. Otherwise
            // the launch waits for onRequestPermissionsResult with code 321.
            if (PermissionsUtils.startRequestPermission(
                    this,
                    PermissionsUtils.CAMERA_PERMISSIONS,
                    321
                )
            ) {
                LogUtil.d(TAG, "从这里去，1")
                startActivity(intent)
            }
        } else {
            LogUtil.d(TAG, "从这里去，2")
            startActivity(intent)
        }
    }

    //动态申请权限结果回调
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val intent = Intent(this@PhotoStandardActivity, TakePhotoActivity::class.java)
        intent.putExtra("last_activity_photo", "apply_photo")
        // The camera screen opens only when requestPermissionResult accepts the result and the
        // code matches the 321 used in takePic.
        if (PermissionsUtils.requestPermissionResult(this, permissions, grantResults)) {
            if (requestCode == 321) {
                LogUtil.d(TAG, "从这里去，3")
                startActivity(intent)
            }
        }
    }


    //相册选取回调，成功后缩放并压缩图片
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code, a cancelled pick or a null intent falls through to the "choose
        // again" toast.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && null != data) {
            //选取的照片的uri
            val uri = data.data
            val resovler = contentResolver
            try {
                //释放
                if (null != mBitmap) {
                    mBitmap!!.recycle()
                    mBitmap = null
                }
                // uri is asserted non-null; if decodeStream returns null, the selection is rejected
                // below.
                mBitmap = resovler.openInputStream(uri!!)?.use { input ->
                    BitmapFactory.decodeStream(input)
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                // A missing file leaves mBitmap null, so the check below rejects the pick.
                mBitmap = null
            }

            if (null == mBitmap) {
                showToast("请重新选择图片")
                // Returns early after calling super, so the scaling below never runs on a null
                // bitmap.
                super.onActivityResult(requestCode, resultCode, data)
                return
            }

            //跳转到预览
            val intent = Intent(this@PhotoStandardActivity, PhotoConfirmActivity::class.java)
            //按宽度800等比缩放图片
            mBitmap =
                BitmapUtils.zoomImage(mBitmap!!, 800.0, 800 * mBitmap!!.height / mBitmap!!.width)
            //压缩图片
            mBitmap = BitmapUtils.compressImage(mBitmap!!, 50)

            // The processed bitmap goes on the application instance, not into the intent extras.
            JinLinApp.instance.setInsertPicture(mBitmap!!)

            intent.putExtra("take_photo_tip", "重新选择")
            startActivity(intent)

        } else {
            //提示重新选择
            showToast("请重新选择图片")
        }

        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onDestroy() {

        //mbitmap释放
        if (null != mBitmap) {
            if (mBitmap!!.isRecycled) {
                mBitmap!!.recycle()
                mBitmap = null
            }
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }
}
