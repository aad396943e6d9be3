/*
 * Shows the selfie passed in from the camera or picked from the gallery, lets the user turn it 180
 * degrees, and on confirm runs a server-side identity check. When JinLinApp.getIstype() is 2, the
 * selfie is uploaded and processed. Its picId is then written to the shared Const.mApplyCardParam
 * and ApplyCardInfomaionActivity opens. Otherwise the card record photo is fetched and uploaded,
 * the selfie is uploaded and compared with it, a living check runs through Cert, its image is
 * uploaded and compared with the card photo, and the outcome is reported through appAccountCert.
 * PicIds pass between these steps through companion-object fields, so each step relies on earlier
 * ones having set them; most failures end in failedDialog, whose button finishes the screen.
 */
package com.pritator.hlj.register.ui.apply

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.bean.param.register.ApplyCardParam
import com.pritator.hlj.base.collector.BaseActivityCollector
import com.pritator.hlj.base.utils.DataCache2LocalFileHelper
import com.pritator.hlj.base.utils.Preference
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.login.bean.CardMessageEntity
import com.pritator.hlj.login.mvp.CardMessagePresenter
import com.pritator.hlj.login.mvp.ICardMessageView
import com.pritator.hlj.login.utils.LoginStatusManager
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.PictureBean
import com.pritator.hlj.register.bean.param.PictureParam
import com.pritator.hlj.register.bean.param.receive.CardGetMessageBean
import com.pritator.hlj.register.bean.param.receive.ReplyBaseResultBean
import com.pritator.hlj.register.bean.param.send.AccountCertParam
import com.pritator.hlj.register.bean.param.send.apply.CardGetMessageParam
import com.pritator.hlj.register.bean.param.send.id_card.PicParam
import com.pritator.hlj.register.living_cert.Cert
import com.pritator.hlj.register.network.request.CardApplyRequestImpl
import com.pritator.hlj.register.network.subscribers.ProgressSubscriber
import com.pritator.hlj.register.network.subscribers.SubscriberResultListener
import com.pritator.hlj.register.ui.apply_card.ApplyCardInfomaionActivity
import com.pritator.hlj.register.ui.base.MyBaseActivity
import com.pritator.hlj.register.ui.ceritification.TakePhotoActivity
import com.pritator.hlj.base.utils.BitmapUtils
import com.pritator.hlj.register.util.LogUtil
import com.pritator.hlj.register.util.MyFileUtil
import com.pritator.hlj.register.util.RotateImage
import com.pritator.hlj.register.util.constant.Const
import com.pritator.hlj.register.util.constant.Constants
import com.pritator.hlj.base.utils.TimeUtils
import com.pritator.hlj.register.util.ui.dialog.DialogUtils
import com.pritator.mobileintegration.bean.ComparePhotoBean
import com.pritator.mobileintegration.http2.IntegrationRequestImpl
import com.pritator.mobileintegration.param.ComparePhotoParam
import com.pritator.hlj.register.widget.dialog.SingleDialog

import java.io.File
import java.io.FileNotFoundException

/**
 * 自拍照片确认页面
 */

@Route(path = "/register/PhotoConfirmActivity")
class PhotoConfirmActivity : MyBaseActivity() , ICardMessageView {
    val TAG = "TAG"
    /**
     * Copied from Const.mApplyCardParam in onCreate and dereferenced with !! in uploadPic and
     * photoProcess, so the shared apply-card parameter must exist before this screen opens.
     */
    var mParam: ApplyCardParam? = null

    /**
     * deleteFile removes the file at this path only when it is non-null and the file exists; it
     * runs from onDestroy when the screen finishes.
     */
    var mFilePath: String? = null
    /**
     * Created in onCreate on the main thread. The Cert callbacks post their follow-up work through
     * it, and onDestroy removes all pending callbacks so none run after the screen is gone.
     */
    var MHandler: Handler? = null
    private var mIvConfirmPhoto: ImageView? = null
    private var btnCancel: Button? = null
    /**
     * Instance-level picId, sent by uploadPhotoPic and set by loadUploadResult; it is separate
     * from the picIds passed as parameters and from the companion fields.
     */
    private var picId: String? = null
    private var mCert: Cert? = null
    /**
     * The bitmap that is displayed, uploaded and stored on the shared apply-card parameter; every
     * rotation replaces it, and onDestroy recycles it if it is not already recycled.
     */
    private var mShowBitmap: Bitmap? = null
    /**
     * Holds the gallery image; any previous one is recycled before a new stream is decoded into
     * it.
     */
    private var mBitmap: Bitmap? = null // 图片
    /**
     * Read from the "take_photo_tip" extra, and used both as the cancel button label and as the
     * positive button text of failedDialog.
     */
    private var btnString: String? = null
    var sfzh: String? = null
    var xm: String? = null
    private var tvRotateTips: TextView? = null
    /**
     * Time of the last accepted rotate tap; rotateBitmap ignores taps within 300 ms of it.
     */
    private var internalTime: Long = 0 //翻转照片连击控制
    /**
     * Time of the last accepted confirm tap; photoConfirm ignores taps within 500 ms of it.
     */
    private var interTime2 = 0L
    private val timer = object : CountDownTimer(3000, 1000) {
        override fun onFinish() {
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }
    /**
     * Backed by the Preference delegate under this key, with false as the default; sendSuccess
     * sets it to true after a successful check when Constants.IS_REGISTER_CERTIFICATION is false.
     */
    private var userCertificationStatus: Boolean by Preference("user_certification_status", false) // 用户是否认证过的状态
    /**
     * Base64 of the selfie built in step2UploadPicture; cleared in onDestroy.
     */
    private var mBitmapBase64: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_register_photo_confirm
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.photo_confirm)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MHandler = Handler()
        // Taken before initData runs, because initData also writes the selfie into the same shared
        // object.
        mParam = Const.mApplyCardParam
        // certListener is a property initialised during construction, so it is already set when
        // Cert receives it here; initLivingCert must run before comparePhoto later calls
        // startLivingCert.
        mCert = Cert(this, certListener)
        mCert?.initLivingCert()
        // The same extra decides the cancel label and the dialog button text; onActivityResult
        // relaunches this screen with "重新选择".
        btnString = intent.getStringExtra("take_photo_tip")
        mIvConfirmPhoto = findViewById(R.id.iv_confirm_photo)

        btnCancel = findViewById(R.id.btn_cancel)
        tvRotateTips = findViewById(R.id.tvRotateTips)

        btnCancel!!.text = btnString
        initData()
        initTvRotateTips()
        // Later progress subscribers (comparePhoto, step3, sendFail, sendSuccess) use this top
        // activity as their host instead of this.
        mActivity = BaseActivityCollector.getTopActivity()
    }

    /**
     * Picks the image source from TakePhotoActivity.isThis(). The camera path decodes the file
     * named by the "apa" extra and orients it by camera position and board. The gallery path
     * reuses JinLinApp's insertPicture. Both paths end by displaying the result and storing it on
     * the shared parameter.
     */
    fun initData() {
        if (TakePhotoActivity.isThis()) { // 判断是否是从拍照进来的
            Log.e("TAG", "1")
            val intentPhoto = intent
            val cameraposition = intentPhoto.getIntExtra("cameraposition", 0)
            val stringExtra = intentPhoto.getStringExtra("apa")
            // The extra must name a decodable image; a null result would make the !! on the
            // createBitmap call below throw.
            mShowBitmap = BitmapFactory.decodeFile(stringExtra)
            mFilePath = stringExtra
            Log.d("拍摄返回的图片路径", "" + stringExtra)
            val matrix = Matrix()
            // cameraposition 0, on any board other than the three listed, is turned 270 degrees;
            // on those three boards it is turned 90 degrees.
            if (cameraposition == 0) {
                Log.e("TAG", "2")
                if (!"mx4pro".equals(android.os.Build.BOARD) && !"MSM8916".equals(android.os.Build.BOARD) && !"2014502".equals(android.os.Build.BOARD) ) {
                    matrix.setRotate(270f)
                } else {
                    matrix.setRotate(90f)
                }
            } else {
                Log.e("TAG", "3")
                if (!"mx4pro".equals(Build.BOARD) && !"MSM8916".equals(android.os.Build.BOARD) && !"2014502".equals(android.os.Build.BOARD) ) {
                    // For other camera positions, non-listed boards turn 90 degrees and listed
                    // boards turn 270 degrees; the mirror below is then added after the rotation.
                    matrix.postRotate(90f)
                } else {
                    matrix.setRotate(270f)
                }
                // Scaling x by -1 after the rotation flips the image left to right, so a 90-degree
                // turn followed by this scale yields a rotated mirror image.
                matrix.postScale(-1f, 1f)
            }
            // The matrix is applied with filtering on; for a 90 or 270 degree turn the width and
            // height swap, so a 640x480 capture becomes 480x640.
            mShowBitmap = Bitmap.createBitmap(mShowBitmap!!, 0, 0, mShowBitmap!!.getWidth(), mShowBitmap!!.height, matrix, true)
        } else {
            Log.e("TAG", "4")
            LogUtil.d(TAG, "重新选择照片")
            // Gallery images are turned 180 degrees only on this one board. If insertPicture is
            // null, mShowBitmap must already be set, or the !! below throws.
            if ("2014502".equals(Build.BOARD)) {
                if (JinLinApp.getInstance().insertPicture != null) {
                    mShowBitmap = JinLinApp.getInstance().insertPicture
                }
                val matrix = Matrix()
                matrix.postRotate(180f)
                mShowBitmap = Bitmap.createBitmap(mShowBitmap!!, 0, 0, mShowBitmap!!.getWidth(), mShowBitmap!!.height, matrix, true)
            } else {
                if (JinLinApp.getInstance().insertPicture != null) {
                    mShowBitmap = JinLinApp.getInstance().insertPicture
                }
            }
        }
        mIvConfirmPhoto!!.setImageBitmap(mShowBitmap)
        val mApplyCardParam = Const.mApplyCardParam
        // The name and id number fall back to "" here, so the later sfzh!! and xm!! in sendSuccess
        // cannot fail once initData has run.
        xm = mApplyCardParam?.xm ?: ""
        sfzh = mApplyCardParam?.sfzh ?: ""

        // The !! requires the shared parameter, even though the lines above tolerate it being
        // null.
        mApplyCardParam!!.setShow_card_selfie_bitmap(mShowBitmap)
    }

    /**
     * Makes part of the tip text red and clickable. The span starts just after the two-character
     * marker "此处" and ends before ",再". For example, if "此处" is found at index 5, the span starts
     * at 7. If either marker is missing, indexOf returns -1, which gives start 1 or end -1, and
     * setSpan rejects the range.
     */
    private fun initTvRotateTips() {
        val span = ForegroundColorSpan(Color.parseColor("#e60012"))
        val str = getString(R.string.register_photo_tips)
        val start = str.indexOf("此处") + 2//标记的开始
        val end = str.indexOf(",再")//标记的结束
        val builder = SpannableStringBuilder(str)
        builder.setSpan(object : ClickableSpan() {
            // Leaving this empty skips the default link styling (underline and link colour), so
            // only the ForegroundColorSpan colour shows.
            override fun updateDrawState(ds: TextPaint?) {
            }

            override fun onClick(widget: View?) {

                if (mShowBitmap != null) {
                    rotateBitmap(mShowBitmap!!)
                }
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tvRotateTips!!.movementMethod = LinkMovementMethod.getInstance()
        tvRotateTips!!.text = builder
        // A transparent highlight hides the background flash when the span is pressed.
        tvRotateTips!!.highlightColor = resources.getColor(android.R.color.transparent)
    }

    /**
     * Throttled to one turn per 300 ms. Each accepted tap replaces mShowBitmap with a 180-degree
     * copy from RotateImage, so two accepted taps return the original orientation.
     */
    private fun rotateBitmap(bitmap: Bitmap) {
        if (System.currentTimeMillis() - internalTime < 300) {
            return
        }
        internalTime = System.currentTimeMillis()
        runOnUiThread {
            mShowBitmap = RotateImage.rotateBitmap(bitmap, 180)
            mIvConfirmPhoto!!.setImageBitmap(mShowBitmap)
        }
    }

    /**
     * 重拍照片
     * @param view
     */
    fun photoConfirmCancel(view: View) {
        // Closing this screen returns to whichever activity started it, where the photo can be
        // taken again.
        finish()
    }

    /**
     * Opens the system picker for any image; request code 1 is the code onActivityResult matches.
     */
    fun phoneImages() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        startActivityForResult(Intent.createChooser(i, "选择图片"), 1)
    }

    /**
     * On a picked image, it decodes the stream, compresses it at quality 80, and stores it in
     * JinLinApp.insertPicture. It then finishes and starts a fresh instance, which shows the image
     * through the gallery branch of initData. Any other result only shows a toast and leaves the
     * current screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            val resolver = contentResolver
            try {
                if (mBitmap != null) {

                    mBitmap!!.recycle()
                }
                mBitmap = resolver.openInputStream(uri!!).use { BitmapFactory.decodeStream(it) }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                mBitmap = null
                showToast("请重新选择图片")
                super.onActivityResult(requestCode, resultCode, data)
                return
            }

            val intent = Intent(this, PhotoConfirmActivity::class.java)
            mBitmap = BitmapUtils.compressImage(mBitmap!!, 80)

            JinLinApp.getInstance().insertPicture = mBitmap!!
            intent.putExtra("take_photo_tip", "重新选择")
            // This must be set before the new instance's onCreate runs, so that initData takes the
            // gallery branch rather than decoding a camera file.
            TakePhotoActivity.setThis(false)
            finish()
            startActivity(intent)

        } else {
            showToast("请重新选择图片")

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 点击确认拍照的按钮
     *
     * @param view
     */
    fun photoConfirm(view: View) {
        // 防抖
        if (System.currentTimeMillis() - interTime2 < 500) {
            return
        }
        // The time is stored only for accepted taps. With taps at 0, 300 and 600 ms, the ones at 0
        // and 600 run.
        interTime2 = System.currentTimeMillis()
        LogUtil.e("TAG", "photoConfirm")
        // Type 2 takes the short upload-and-process path. Every other type starts the card-photo
        // comparison chain at step 1.
        if (JinLinApp.getIstype() == 2) {
            uploadPic()
        } else {
            step1CardGetMessage()
        }
    }

    /**
     * 上传照片
     */
    private fun uploadPic() {
        // Uploads the selfie as Base64 with type "101". On success, the returned picId goes into
        // the companion uploadPicID. Type 2 then goes to photoProcess; other types go to
        // comparePhoto, which also needs cardGetMessagePicID.
        val param = PicParam()
        param.sfzh = mParam!!.sfzh
        param.name = mParam!!.xm
        val w = mShowBitmap
        param.picBase64 = BitmapUtils.convertIconToString(w)
        param.picType = "101" //照片类型 自拍照片
        CardApplyRequestImpl.getInstance().uploadPic(param, ProgressSubscriber(false,
                "照片上传中，请稍候", this, object : SubscriberResultListener<ReplyBaseResultBean<PictureBean?>?> {
            override fun onErr(e: Throwable?) {}
            override fun onNext(ts: ReplyBaseResultBean<PictureBean?>?) {
                ts as ReplyBaseResultBean<PictureBean?>
                // orEmpty passes "" rather than null, so failedDialog shows an empty message
                // instead of its default upload-failed text.
                if (ts == null || !ts.isSuccess) {
                    failedDialog(ts?.message.orEmpty())
                    return
                }
                val picBean = ts.data
                // When the response carries no data, no further step and no dialog follows.
                if (picBean != null) {
                    uploadPicID = picBean.picId
                    if (uploadPicID != null) {
                        if (JinLinApp.getIstype() == 2) {
                            photoProcess(uploadPicID)
                        } else {
                            comparePhoto()
                        }

                    } else failedDialog("返回的自拍照片的PicId错误!")
                }
            }
        }))
    }

    /**
     * onDestroy recycles the selfie, drops its Base64 copy, deletes the temp file when finishing,
     * and cancels handler posts, so delayed living-check callbacks cannot reach a destroyed screen.
     */
    override fun onDestroy() {
        if (mShowBitmap != null) {
            if (!mShowBitmap!!.isRecycled) {
                mShowBitmap!!.recycle()
                mShowBitmap = null
            }
        }
        mBitmapBase64 = null
        // The camera file is read again when this screen is only being recreated.
        if (isFinishing) {
            deleteFile()
        }
        if (MHandler != null) {
            MHandler!!.removeCallbacksAndMessages(null)
        }

        LogUtil.e(">>>>>>>>>>>>>>>>>>>>> onDestroy()  PhotoConfirm")
        super.onDestroy()
    }

    /**
     * 删除无用的文件
     */
    private fun deleteFile() {
        if (mFilePath != null && MyFileUtil.isFileExists(mFilePath)) {
            val file = File(mFilePath!!)
            file.delete()
        }
    }

    /**
     * 照片处理
     */
    private fun photoProcess(picId: String?) {
        // Asks the server to check the uploaded selfie, identified by picId. The reply goes to
        // managePicResult only when a picId is present.
        val param = PicParam()
        param.picType = "101" //照片类型
        param.picId = picId
        param.xm = mParam!!.xm
        param.sfzh = mParam!!.sfzh
        CardApplyRequestImpl.getInstance().photoProcess(param, ProgressSubscriber(false,
                "照片检测中，请稍候", this@PhotoConfirmActivity, object : SubscriberResultListener<ReplyBaseResultBean<*>?> {
            override fun onErr(e: Throwable) {}
            override fun onNext(result: ReplyBaseResultBean<*>?) {
                if (picId != null) {
                    managePicResult(result, picId)
                }
            }
        }))
    }

    /**
     * 处理 照片处理结果
     * @param result
     */
    private fun managePicResult(result: Any?, picId: String?) {
        // A null reply counts as a network error. Success passes the picId on to actionNext; any
        // other outcome shows the server message.
        LogUtil.e("TAG", "managePicResult")
        if (result == null) {
            failedDialog(R.string.register_tip_network_error)
            return
        }
        val bean = result as ReplyBaseResultBean<*>
        Log.d("输出处理图片请求", "" + bean)
        if (bean.isSuccess) {
            actionNext(picId!!)
        } else {
            failedDialog(bean.message)
        }
    }

    /**
     * 上传照片
     */
    private fun uploadPhotoPic() {
        // Submits the stored instance picId with type "01" and the name and id number from the
        // shared parameter, falling back to "" for each. The listener bodies are empty, so the
        // reply is not examined.
        val param = PicParam()
        param.sfzh = Const.mApplyCardParam?.sfzh ?: ""
        param.xm = Const.mApplyCardParam?.xm ?: ""
        param.picType = "01" //照片类型 自拍照片
        param.picId = picId
        LogUtil.e(TAG, param.sfzh)
        CardApplyRequestImpl.getInstance().uploadPicInfo(param, ProgressSubscriber(false,
                "照片提交中，请稍候", this, object : SubscriberResultListener<ReplyBaseResultBean<PictureBean?>?> {
            override fun onNext(ts: ReplyBaseResultBean<PictureBean?>?) {
            }

            override fun onErr(e: Throwable) {}
        }))
    }

    /**
     * 上传照片结果（未用到）
     * @param picId
     */
    private fun loadUploadResult(result: Any?, picId: String?) {
        // On success, it records picId as photoBuzId together with the selfie on the shared
        // parameter, keeps it in this.picId, and opens ApplyCardInfomaionActivity. A null reply
        // shows the network-error text.
        LogUtil.e("TAG", "loadUploadResult")
        if (result == null) {
            failedDialog(R.string.register_tip_network_error)
            return
        }
        val bean = result as ReplyBaseResultBean<*>
        if (bean.isSuccess) {
            Log.d("成功之后进来这里", "成功之后进来这里")
            val applyCardParam = Const.mApplyCardParam
            if (applyCardParam != null) {
                applyCardParam.photoBuzId = picId
                applyCardParam.setShow_card_selfie_bitmap(mShowBitmap)
                this.picId = picId
                Log.d("成功之后返回的picid", picId + "--" + applyCardParam.photoBuzId)

                val intent = Intent(this, ApplyCardInfomaionActivity::class.java)
                startActivity(intent)
            }
        } else {
            failedDialog(bean.message)
        }
    }

    /**
     * 上传照片失败对话框
     */
    private fun failedDialog(msg: Any?) {
        // msg goes to the dialog as is. Callers pass strings, string resource ids and throwables,
        // and null falls back to tip_pic_upload_failed. The only button finishes this screen.
        val dialog = SingleDialog.Builder(this@PhotoConfirmActivity)
                .setDailogContent(msg ?: R.string.tip_pic_upload_failed)
                .setPositiveButtonText(btnString)
                .setPositiveClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        finish()
                    }
                })
                .build()
        // Showing a dialog for a destroyed activity would fail to add its window, so the dialog is
        // skipped then.
        if (!isDestroyed) {
            dialog.show()
        }
    }

    //-------------------自拍，刷卡照片比对-----------------------------

    /**
     * 第一步获取卡信息
     */
    private fun step1CardGetMessage() {
        // Step 1 requests the card record using the name, id number, token and device id, each
        // falling back to "". Its reply goes to step1DoWithcardGetMessageResult. A transport error
        // shows failedDialog with the throwable.
        val param = CardGetMessageParam()
        param.sfzh = Const.mApplyCardParam?.sfzh ?: ""
        param.xm = Const.mApplyCardParam?.xm ?: ""
        param.tokenid = JinLinApp.mTokenId ?: ""
        param.deviceid = JinLinApp.mDeviceId ?: ""
        LogUtil.e(TAG, "param")
        LogUtil.e(TAG, param)
        CardApplyRequestImpl.getInstance().cardGetMessage(param, ProgressSubscriber(false,
                "照片提交中，请稍候", this, object : SubscriberResultListener<ReplyBaseResultBean<CardGetMessageBean?>?> {
            override fun onNext(ts: ReplyBaseResultBean<CardGetMessageBean?>?) {
                step1DoWithcardGetMessageResult(ts)
            }

            override fun onErr(e: Throwable?) {
                LogUtil.e("TAG", e ?: "")
                failedDialog(e)
            }
        }))
    }

    /**
     * 第一步获取卡信息结果
     * @param result
     */
    private fun step1DoWithcardGetMessageResult(result: Any?) {
        // The chain continues only when the reply succeeded, carries data, and that data has a
        // pHOTO. A missing pHOTO shows just a toast and stops the chain with no dialog.
        LogUtil.e("TAG", "cardGetMessageResult")
        if (result == null) {
            failedDialog(R.string.register_tip_network_error)
            return
        }
        val bean = result as ReplyBaseResultBean<*>
        if (bean.isSuccess) {
            val data = bean.data as CardGetMessageBean?
            if (data != null) {
                LogUtil.e("TAG", "CardGetMessageBean")
                LogUtil.e("TAG", bean)
                if (data.photo != null) {
                    uploadGetMessageResultPicture(data.photo)
                } else showToast("返回数据错误!")
            } else failedDialog(bean.message)
        } else failedDialog(bean.message)
    }

    /**
     * 第一步 上传 获取卡信息 结果的照片
     * @param pictureBase64
     */
    private fun uploadGetMessageResultPicture(pictureBase64: String?) {
        // Uploads the card record photo, already Base64, with type "001". The returned picId
        // becomes cardGetMessagePicID and leads to step 2. Transport errors are only logged.
        val param = PictureParam()
        param.picType = "001" //照片类型 业务类获取到的照片
        param.channelcode = "App" //渠道code
        param.picBase64 = pictureBase64
        LogUtil.e("TAG", "uploadGetMessageResultPicture")
        LogUtil.e("TAG", param)
        IntegrationRequestImpl.getInstance().uploadPicture(param, ProgressSubscriber(false,
                "照片检测中，请稍候", this, object : SubscriberResultListener<ReplyBaseResultBean<PictureBean?>?> {
            override fun onNext(ts: ReplyBaseResultBean<PictureBean?>?) {
                ts as ReplyBaseResultBean<PictureBean?>
                LogUtil.e("TAG", "uploadPicture isSuccess")
                if (ts == null) {
                    failedDialog(R.string.register_tip_network_error)
                    return
                }
                if (ts.isSuccess) {
                    // ts.data is assumed to be non-null on success.
                    cardGetMessagePicID = ts.data!!.picId
                    LogUtil.e("TAG", "cardGetMessagePicID")
                    LogUtil.e("TAG", cardGetMessagePicID.toString() + "")
                    if (cardGetMessagePicID != null) {
                        step2UploadPicture()
                    } else failedDialog("返回的卡管照片PicId错误!")
                } else failedDialog(ts.message.orEmpty())
            }

            override fun onErr(e: Throwable) {
                LogUtil.e(TAG, "Throwable 595")
                LogUtil.e(TAG, e)
            }
        }))
    }

    /**
     * 第二步上传照片
     * @param
     */
    private fun step2UploadPicture() {
        // Step 2 encodes the current selfie, so any rotation the user made is included. On success
        // the picId becomes uploadPicID. Type 2 then goes straight to actionNext; other types go
        // to comparePhoto.
        val param = PictureParam()
        mBitmapBase64 = BitmapUtils.convertIconToString(mShowBitmap)
        param.picType = "101" //照片类型
        param.channelcode = "App" //渠道code
        param.picBase64 = mBitmapBase64
        LogUtil.e(TAG, "param")
        LogUtil.e(TAG, param)
        IntegrationRequestImpl.getInstance().uploadPicture(param, ProgressSubscriber(false,
                "照片检测中，请稍候", this, object : SubscriberResultListener<ReplyBaseResultBean<PictureBean?>?> {
            override fun onErr(e: Throwable) {
                LogUtil.e(TAG, "Throwable 639")
                LogUtil.e(TAG, e)
            }

            override fun onNext(ts: ReplyBaseResultBean<PictureBean?>?) {
                ts as ReplyBaseResultBean<PictureBean?>
                if (ts == null || !ts.isSuccess) {
                    failedDialog(ts?.message.orEmpty())
                    return
                }
                val picBean = ts.data
                if (picBean != null) {
                    uploadPicID = picBean.picId
                    if (uploadPicID != null) {
                        if (JinLinApp.getIstype() == 2) {
                            actionNext(uploadPicID!!)
                        } else {
                            comparePhoto()
                        }
                    } else failedDialog("返回的自拍照片的PicId错误!")
                }
            }
        }))
    }

    /**
     * Stores the picId as photoBuzId on the shared parameter, together with the selfie, and opens
     * ApplyCardInfomaionActivity. If the shared parameter is null, nothing happens. The log shows
     * the instance picId, not the argument.
     */
    private fun actionNext(uploadPicID: String) {
        val applyCardParam = Const.mApplyCardParam
        if (applyCardParam != null) {
            applyCardParam.photoBuzId = uploadPicID
            applyCardParam.setShow_card_selfie_bitmap(mShowBitmap)

            Log.d("成功之后返回的picid", picId + "--" + applyCardParam.photoBuzId)
            val intent = Intent(this@PhotoConfirmActivity, ApplyCardInfomaionActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * 比对照片
     */

    private fun comparePhoto() {

        // Compares the card photo (comparisonData) with the uploaded selfie (verifyData). Both ids
        // are parsed to Long, so "1024" becomes 1024L and null becomes 1L, while a non-numeric id
        // makes toLong throw. A failed match reports through sendFail. A match starts the living
        // check, whose result arrives in certListener.
        val param = ComparePhotoParam()
        param.sfzh = sfzh
        param.xm = xm
        param.picType = "101" // 照片类型
        param.verifyAddress = ""
        param.verifyBus = "002" //业务类型
        param.verifyChannel = "App" //业务类型
        param.verifyTime = TimeUtils.getCurrentTime4()
        param.comparisonData = cardGetMessagePicID?.toLong() ?: 1L
        param.verifyType = "01"
        param.verifyData = uploadPicID?.toLong() ?: 1L
        // The device id field carries the id number here, unlike step 1, which sends
        // JinLinApp.mDeviceId.
        param.deviceid = sfzh
        param.tokenid = getMTokenId()
        IntegrationRequestImpl.getInstance().comparePhoto(param, ProgressSubscriber(false,
                "人脸比对中，请稍候", mActivity, object : SubscriberResultListener<ReplyBaseResultBean<ComparePhotoBean?>?> {
            override fun onErr(e: Throwable) {}
            override fun onNext(ts: ReplyBaseResultBean<ComparePhotoBean?>?) {
                ts as ReplyBaseResultBean<ComparePhotoBean?>
                if (ts == null || !ts.isSuccess) {
                    LogUtil.e("comparePhoto")
                    sendFail(uploadPicID ?: "")
                } else {
                    mCert?.startLivingCert()
                }
            }
        }))
    }


    /**
     * 第三步 上传活体照片
     * @param pictureBase64
     */
    private fun step3UploadLivingPic(pictureBase64: String) {
        // Step 3 uploads the living-check image with type "101". The returned picId becomes
        // livingCertPicID and leads to compareCardPicAndLivingPic. A null reply shows the
        // network-error text, and transport errors are only logged.
        val param = PictureParam()
        param.picType = "101" //照片类型
        param.channelcode = "App" //渠道code
        param.picBase64 = pictureBase64
        LogUtil.e("TAG", "step3UploadLivingPic")
        LogUtil.e("TAG", param)
        IntegrationRequestImpl.getInstance().uploadPicture(param, ProgressSubscriber(false,
                "照片检测中，请稍候", mActivity, object : SubscriberResultListener<ReplyBaseResultBean<PictureBean?>?> {
            override fun onNext(ts: ReplyBaseResultBean<PictureBean?>?) {
                ts as ReplyBaseResultBean<PictureBean?>
                if (ts == null) {
                    failedDialog(R.string.register_tip_network_error)
                    return
                }
                if (ts.isSuccess) {
                    livingCertPicID = ts.data!!.picId
                    if (livingCertPicID != null) {
                        LogUtil.e("TAG", "上传活体照片成功!")
                        LogUtil.e("TAG", "livingCertPicID")
                        LogUtil.e("TAG", livingCertPicID.toString() + "")
                        compareCardPicAndLivingPic()
                    } else failedDialog("返回的活体照片PicId错误!")
                } else failedDialog(ts.message)
            }

            override fun onErr(e: Throwable) {
                LogUtil.e(TAG, "Throwable 733")
                LogUtil.e(TAG, e)
            }
        }))
    }

    /**
     * 第四步 卡照片和活体照片比对
     */
    private fun compareCardPicAndLivingPic() {
        // Step 4 builds the same request as comparePhoto, but verifyData is the living image id,
        // again falling back to 1L when null. Failure reports livingCertPicID, or "", through
        // sendFail; success goes to sendSuccess.
        val param = ComparePhotoParam()
        param.sfzh = sfzh
        param.xm = xm
        param.picType = "101" //照片类型 人像比对
        param.verifyAddress = ""
        param.verifyBus = "002" //业务类型
        param.verifyChannel = "App" //业务类型
        param.verifyTime = TimeUtils.getCurrentTime4()
        param.comparisonData = cardGetMessagePicID?.toLong() ?: 1L
        param.verifyType = "01"
        param.verifyData = livingCertPicID?.toLong() ?: 1L
        param.deviceid = sfzh
        param.tokenid = getMTokenId()
        LogUtil.e(TAG, "compareCardPicAndLivingPic()")
        LogUtil.e(TAG, param)
        IntegrationRequestImpl.getInstance().comparePhoto(param, ProgressSubscriber(false,
                "人脸比对中，请稍候", mActivity, object : SubscriberResultListener<ReplyBaseResultBean<ComparePhotoBean?>?> {
            override fun onErr(e: Throwable) {}
            override fun onNext(ts: ReplyBaseResultBean<ComparePhotoBean?>?) {
                ts as ReplyBaseResultBean<ComparePhotoBean?>
                if (ts == null || !ts.isSuccess) {
                    LogUtil.e(TAG, "myBean.message")
                    LogUtil.e(TAG, "abc:活体照片跟卡管照片对比失败")
                    LogUtil.e(TAG, ts?.message)
                    sendFail(livingCertPicID.orEmpty())
                } else {
                    LogUtil.e(TAG, "bean.message")
                    LogUtil.e(TAG, "比对成功")
                    LogUtil.e(TAG, ts.message)
                    sendSuccess()
                }
            }
        }))
    }

    // 活体认证

    private var certListener = object : Cert.certListener {
        // Posting through MHandler runs the upload on the main thread and lets onDestroy cancel
        // it. The 1 ms delay only defers the upload to a later message.
        override fun succeed(bm: Bitmap?) {
            LogUtil.e(TAG, "活体检测认证>>>>>成功!!")
            MHandler!!.postDelayed(object : Runnable {
                override fun run() {
                    step3UploadLivingPic(BitmapUtils.bitmapToBase64(bm))

                }
            }, 1)

        }

        override fun fail(msg: String, result: Int, bitmap: Bitmap?) {
            LogUtil.e(TAG, "活体检测认证>>>>>失败!!")
            LogUtil.e(TAG, "错误信息:" + msg + ",错误码:" + result)
            // A zero code with no image shows a dialog. A non-zero code reports uploadPicID
            // through sendFail, or shows a dialog when it is null. A zero code that comes with an
            // image triggers nothing.
            if (result == 0 && bitmap == null) {
                MHandler!!.postDelayed(object : Runnable {
                    override fun run() {
                        failedDialog("实名认证失败!实名认证图片为空")
                    }
                }, 1)
            } else if (result != 0) {
                if (uploadPicID != null) {
                    MHandler!!.postDelayed(object : Runnable {
                        override fun run() {
                            sendFail(uploadPicID)
                        }
                    }, 1)
                } else {
                    MHandler!!.postDelayed(object : Runnable {
                        override fun run() {
                            failedDialog("参数错误,PicId为空,请重新提交!")
                        }
                    }, 1)
                }
            }

        }
    }

    // 认证失败
    fun sendFail(picID: String?) {//人脸比对失败
        // Reports a failed check, with isApp "0", giving the picId that did not match along with
        // the card images and account id held in Constants. Success shows the server message
        // through DialogUtils with no click action. Failure, or a null reply, goes through
        // failedDialog.
        val param = AccountCertParam()
        param.deviceid = Const.mDeviceId
        param.tokenid = Const.mTokenId
        param.isApp = "0"
        param.appComparePicId = picID
        param.idcardPicUp = Constants.idcardPicUp
        param.idcardPicDown = Constants.idcardPicDown
        param.accountId = Constants.numberText
        LogUtil.e(TAG, "sendFail AccountCertParam()")
        LogUtil.e(TAG, param)
        IntegrationRequestImpl.getInstance().appAccountCert(param, ProgressSubscriber(false,
                "正在处理，请稍候", mActivity, object : SubscriberResultListener<ReplyBaseResultBean<PictureBean?>?> {
            override fun onNext(ts: ReplyBaseResultBean<PictureBean?>?) {
                ts as ReplyBaseResultBean<PictureBean?>
                val myBean = ts
                if (myBean == null) {
                    failedDialog(R.string.register_tip_network_error)
                    return
                }
                if (myBean.isSuccess) {
                    DialogUtils.showDialog(mActivity, myBean.message, null)
                    LogUtil.e(TAG, "certFail 1")
                    LogUtil.e(TAG, myBean.message)
                } else {
                    LogUtil.e(TAG, "certFail 2")
                    LogUtil.e(TAG, myBean.message)
                    failedDialog(myBean.message.orEmpty())
                }
            }

            override fun onErr(e: Throwable?) {
                failedDialog(e)
            }
        }))
    }

    // 认证成功
    fun sendSuccess() {//人脸比对成功
        // Reports a passed check, with isApp "1", using the living image id, which must already be
        // set.
        if (livingCertPicID == null) {
            failedDialog("参数错误,PicId为空!")
            return
        }
        val param = AccountCertParam()
        param.deviceid = Const.mDeviceId
        param.tokenid = Const.mTokenId
        param.isApp = "1"
        param.appComparePicId = livingCertPicID
        param.idcardPicUp = Constants.idcardPicUp
        param.idcardPicDown = Constants.idcardPicDown
        param.accountId = Constants.numberText
        LogUtil.e(TAG, "sendSuccess AccountCertParam()")
        LogUtil.e(TAG, param)
        IntegrationRequestImpl.getInstance().appAccountCert(param, ProgressSubscriber(false,
                "正在处理，请稍候", mActivity, object : SubscriberResultListener<ReplyBaseResultBean<PictureBean?>?> {
            override fun onNext(ts: ReplyBaseResultBean<PictureBean?>?) {
                ts as ReplyBaseResultBean<PictureBean?>
                val myBean = ts
                if (myBean == null) {
                    failedDialog(R.string.register_tip_network_error)
                    return
                }
                if (myBean.isSuccess) {

                    // For the non-registration flow, the user is marked as certified, and after 10
                    // ms the card record is loaded through CardMessagePresenter, which answers in
                    // onCardMessageSuccess or onCardMessageFail. For the registration flow, the
                    // server message is shown and its button closes the register activities.
                    if (!Constants.IS_REGISTER_CERTIFICATION) {
                        userCertificationStatus = true// 表示用户完成认证流程,包括自拍照片,身份证刷卡照片比对
                        MHandler!!.postDelayed(object : Runnable {
                            override fun run() {
                                showLoadingDialog()
                                val presenter = CardMessagePresenter(this@PhotoConfirmActivity)
                                presenter.queryCardMessage(sfzh!!, xm!!)
                            }
                        }, 10)

                    } else DialogUtils.showDialog(this@PhotoConfirmActivity, myBean.message, DialogInterface.OnClickListener { dialog, which -> finishAllModuleRegisterActivity() })
                    // The flag is cleared in both branches, so the next successful check takes the
                    // non-registration path unless the flag is set again.
                    Constants.IS_REGISTER_CERTIFICATION = false
                    LogUtil.e(TAG, "certSuccess 1")
                    LogUtil.e(TAG, myBean.message)
                } else {
                    LogUtil.e(TAG, "certSuccess 2")
                    LogUtil.e(TAG, myBean.message)
                    failedDialog(myBean.message.orEmpty())
                }
            }

            override fun onErr(e: Throwable?) {
                failedDialog(e)
            }
        }))
    }

    /**
     * Closes the loading dialog opened in sendSuccess. It copies the card number and photo into
     * the login info, saves that info to the "user_info" cache file, and shows a success dialog
     * that closes all register activities.
     */
    override fun onCardMessageSuccess(entity: CardMessageEntity) {
        dismissLoadingDialog()
        if (entity.isSuccess) {
            val loginInfo = LoginStatusManager.getInstance().loginInfo
            if (entity.isSuccess) {
                val data = entity.data
                if (data != null) {
                    loginInfo?.cardNo = data.AAZ500
                    loginInfo?.cardPic = data.PHOTO
                }
            }
            //序列化
            DataCache2LocalFileHelper.serialize2File(this@PhotoConfirmActivity, loginInfo, "user_info")
            DialogUtils.showDialog(this@PhotoConfirmActivity, "认证成功") { _, _ ->
                finishAllModuleRegisterActivity()

            }
        } else {
            failedDialog(entity.message ?: "")
        }
    }

    /**
     * Closes the loading dialog and shows the generic request-error text.
     */
    override fun onCardMessageFail() {
        dismissLoadingDialog()
        failedDialog(getString(R.string.base_lbl_request_error).toString())
    }

    /**
     * Because these live in the companion object, they outlive a single instance, so the instance
     * relaunched from onActivityResult and the later steps read the same values; nothing here
     * clears them.
     */
    companion object {

        /**
         * Set by uploadPic and step2UploadPicture; used as verifyData in comparePhoto and reported
         * by sendFail when the living check fails.
         */
        @JvmStatic
        var uploadPicID: String? = null// 上传照片返回的 PicId
        /**
         * Set in uploadGetMessageResultPicture; used as comparisonData in both comparisons,
         * becoming 1L when null.
         */
        @JvmStatic
        var cardGetMessagePicID: String? = null// 上传getcardmessage接口返回的照片返回的 PicId
        /**
         * Set in step3UploadLivingPic; sendSuccess stops with a dialog while it is null.
         */
        @JvmStatic
        var livingCertPicID: String? = null // 上传活体照片
    }
}
