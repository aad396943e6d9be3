/*
 * Confirms a captured photo and runs a chained face-verification process against remote services.
 * initData loads the photo from the file path in the "apu" extra, rotates and mirrors it, shows it
 * and keeps a Base64 copy. The confirm button starts a chain in which each success callback calls
 * the next step: create a verify id, upload the photo, run face verification, start the liveness
 * SDK, receive its result broadcast, upload the live face, compare the two picture ids, submit the
 * liveness result and save the final result. State shared across the steps lives in fields:
 * verifyId, firstPic, and xm/sfzh read from preferences. A failing step either shows a dialog that
 * closes the screen or records result "02" through saveVerifyResult.
 */
package com.pritator.hlj.register.ui.ceritification

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Camera.CameraInfo
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.solvodor.facedetectlib.XSDetectFaceActivity
import com.solvodor.facedetectlib.callback.XSRuleDataCallback
import com.solvodor.facedetectlib.model.XSRuleModel
import com.solvodor.facedetectlib.util.ImageUtil
import com.solvodor.facedetectlib.util.XSFaceUtil
import com.solvodor.facedetectlib.util.XSNetworkHelper
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.PictureBean
import com.pritator.hlj.register.bean.param.PictureParam
import com.pritator.hlj.register.bean.param.receive.ReplyBaseResultBean
import com.pritator.hlj.register.network.subscribers.ProgressSubscriber
import com.pritator.hlj.register.network.subscribers.SubscriberResultListener
import com.pritator.hlj.register.ui.base.MyBaseActivity
import com.pritator.hlj.base.utils.BitmapUtils
import com.pritator.hlj.register.util.LogUtil
import com.pritator.hlj.register.util.RadomUitl
import com.pritator.hlj.register.util.SharedPreferencesUtils
import com.pritator.hlj.base.utils.TimeUtils
import com.pritator.hlj.register.util.ui.dialog.DialogUtils
import com.pritator.hlj.register.widget.dialog.DoubleDialog
import com.pritator.mobileintegration.bean.ComparePhotoBean
import com.pritator.mobileintegration.bean.FaceVerificationBean
import com.pritator.mobileintegration.bean.InsertVerifyResultBean
import com.pritator.mobileintegration.http2.IntegrationRequestImpl
import com.pritator.mobileintegration.param.ComparePhotoParam
import com.pritator.mobileintegration.param.FaceVerificationParam
import com.pritator.mobileintegration.param.SendCaptchaParam

class PhotoConfirActivity : MyBaseActivity() {

    // 确认照片ImageView
    private var ivConfirmPhoto: ImageView? = null

    //重拍Button
    private var btnResetPhoto: Button? = null

    //确认Button
    private var btnConfirm: Button? = null

    //姓名
    private var xm: String? = null

    //身份证号码
    private var sfzh: String? = null

    /**
     * Base64 form of the rotated bitmap, built in initData and sent as the first upload when the
     * user confirms.
     */
    private var base64: String? = null

    //照片
    private var bitmap: Bitmap? = null

    //验证id
    private var verifyId: String? = null

    // 显示照片的ImageView
    private var imageView: ImageView? = null

    // 抬头或者低头
    private var udHead: String? = null

    // 脸向左或者向右转
    private var lrHead: String? = null

    /**
     * Raw preference strings for the mouth and eye actions; initUI turns them into m_motht and
     * e_eye.
     */
    private var mouth: String? = null
    private var eye: String? = null

    private val TAG = "PhotoConfirActivity"

    /**
     * Action codes for the liveness sequence: each stays -1 unless its preference string holds the
     * one accepted value (2, 1, 0 or 3), and startActivityView leaves -1 entries out.
     */
    private var ud_Head: Int = -1
    private var lr_Head: Int = -1
    private var e_eye: Int = -1
    private var m_motht:Int = -1
    /**
     * Picture id returned by uploadPicture; comparePhoto and uploadLiveDetectResult read it later,
     * so it must be set before the liveness result arrives.
     */
    private var firstPic: String? = null

    /**
     * Chooses how startActivityView builds the action sequence: 0 is the fixed order, 1 is the
     * configured order, and any other value goes through RadomUitl.
     */
    private var actionWay: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_register_photo_confir
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("照片确认")
    }

    /**
     * Views are bound before initUI and initData because initUI copies ivConfirmPhoto into
     * imageView and initData draws into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ivConfirmPhoto = findViewById<ImageView>(R.id.iv_confirm_photo)
        btnResetPhoto = findViewById<Button>(R.id.btn_reset_photo)
        btnConfirm = findViewById<Button>(R.id.btn_confirm)

        initUI()
        initData()

        // Retake only closes this screen, so the user goes back to the previous screen to capture
        // again.
        btnResetPhoto?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        btnConfirm?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Confirm starts the verification chain; every later step is started from the
                // success callback of the step before it.
                insertVerifyResult()
            }
        })
    }

    /**
     * Resets the four action codes to -1 on each call and sets a code only when its preference
     * string matches exactly; a missing or different value keeps it at -1. For example,
     * head_up_down "2" gives ud_Head 2, but "1" leaves it at -1.
     */
    fun initUI() {
        imageView = ivConfirmPhoto
        e_eye = -1
        m_motht = -1
        lr_Head = -1
        ud_Head = -1
        udHead = SharedPreferencesUtils.getString(mActivity, "head_up_down")
        lrHead = SharedPreferencesUtils.getString(mActivity, "head_right_left")
        mouth = SharedPreferencesUtils.getString(mActivity, "mouth")
        eye = SharedPreferencesUtils.getString(mActivity, "eye")
        actionWay = SharedPreferencesUtils.getInt(mActivity, "action_way")
        if (udHead != null && "2" == udHead) {
            ud_Head = 2
        }
        if (lrHead != null && "1" == lrHead) {
            lr_Head = 1
        }
        if (eye != null && "0" == eye) {
            e_eye = 0
        }
        if (mouth != null && "3" == mouth) {
            m_motht = 3
        }
    }

    /**
     * Reads the photo path and camera facing from the launching intent; BitmapFactory.decodeFile
     * returns null when the path cannot be decoded, and the !! on the next lines then throws.
     */
    fun initData() {
        initXSFaceUtil()
        var intent = intent
        // With no extra, the photo is treated as coming from the back camera.
        var camerapositiontype = intent.getIntExtra("cameraposition", CameraInfo.CAMERA_FACING_BACK)
        var apu = intent.getStringExtra("apu")
        bitmap = BitmapFactory.decodeFile(apu)

        var matrix = Matrix()
        // Back-camera photos turn 90 degrees on the three listed boards and 270 on all others;
        // front-camera photos use the opposite angles.
        if (camerapositiontype == CameraInfo.CAMERA_FACING_BACK) {
            if (Build.BOARD == "mx4pro" || Build.BOARD == "MSM8916" || Build.BOARD == "2014502") {
                matrix.setRotate(90F)
            } else {
                matrix.setRotate(270F)
            }

        } else {
            if (Build.BOARD == "mx4pro" || Build.BOARD == "MSM8916" || Build.BOARD == "2014502") {
                matrix.setRotate(270F)
            } else {
                // On a fresh Matrix, postRotate(90) gives the same result as setRotate(90).
                matrix.postRotate(90F)
            }
            // postScale(-1, 1) is applied after the rotation, so the rotated front-camera image is
            // also flipped left to right.
            matrix.postScale(-1F, 1F)
        }
        // createBitmap with filter true applies the matrix and resamples; the result replaces the
        // decoded bitmap in the field.
        bitmap = Bitmap.createBitmap(bitmap!!, 0, 0, bitmap!!.width, bitmap!!.height, matrix, true)
        imageView!!.setImageBitmap(bitmap)
        base64 = BitmapUtils.bitmapToBase64(bitmap)

        // The account name and ID number read here are sent with every later request in the chain.
        xm = SharedPreferencesUtils.getString(mActivity, "accountXm")
        sfzh = SharedPreferencesUtils.getString(mActivity, "accountId")

        LogUtil.d(TAG, "宽为：" + bitmap!!.width + "高为：" + bitmap!!.height + "内存大小为：" + bitmap!!.byteCount)
    }


    /**
     * One receiver instance is created with the activity, so registration in initXSFaceUtil and
     * delivery share the same object and its mIsFaceResultReceived flag.
     */
    internal var receiver = XSFaceResultReceiver()

    /**
     * 调用人脸识别SDK
     */
    fun toXsFaceUtil() {

        // 对人脸识别SDK进行初始化
        var ret: Int = XSFaceUtil.initFaceSDK()
        // The SDK init call returns 1 on success; any other return value is shown to the user in
        // the alert as the error code.
        if (ret == 1) {
            // 初始化成功
            startActivityView()

        } else {
            // 初始化失败
            dismissProgressDialog()
            showAlert("初始化SDK失败，请联系供应商，错误码为:" + ret, this, null)
        }

    }

    // 生成验证id
    private fun insertVerifyResult() {
        // Only channelcode is set on the request; the returned verifyId is stored and sent with
        // the later verification, liveness and final-result calls.
        val param = SendCaptchaParam()
        param.channelcode = "App"
        IntegrationRequestImpl.getInstance().insertVerifyResult(param,
                ProgressSubscriber(false, mActivity, object : SubscriberResultListener<ReplyBaseResultBean<InsertVerifyResultBean>> {
                    override fun onNext(t: ReplyBaseResultBean<InsertVerifyResultBean>?) {
                        // On success the confirmed photo goes up with picture type "203"; on
                        // failure the server message is shown and the screen closes when the
                        // dialog is dismissed.
                        if (t!!.isSuccess) {
                            verifyId = t!!.data!!.verifyId
                            uploadPicture(base64, "203")
                        } else {
                            DialogUtils.showDialog(mActivity, t!!.message, object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                    finish()
                                }
                            })
                        }
                    }

                    override fun onErr(e: Throwable?) {

                    }

                }))
    }

    /**
     * 上传活体检测图片，成功后进行人脸比对
     */
    private fun uploadPic(mBase64: String, result: String, picType: String) {
        // Runs only from the liveness broadcast; the returned picId becomes secondPic in
        // comparePhoto, and result is passed on unchanged.
        val param = PictureParam()
        param.picBase64 = mBase64
        param.picType = picType
        IntegrationRequestImpl.getInstance().uploadPicture(param, ProgressSubscriber(false, "正在上传活体检测图片，请稍候", mActivity, object : SubscriberResultListener<ReplyBaseResultBean<PictureBean>> {
            override fun onNext(t: ReplyBaseResultBean<PictureBean>?) {
                if (t!!.isSuccess) {
                    comparePhoto(result, t.data!!.picId!!)
                } else {
                    DialogUtils.showDialog(mActivity, t.message, object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            finish()
                        }
                    })
                }
            }

            override fun onErr(e: Throwable?) {

            }

        }))
    }

    /**
     * 上传照片
     */
    fun uploadPicture(base64: String?, picType: String) {
        // Uploads the confirmed photo; its picId is kept in firstPic and also used directly as the
        // verifyData for faceVerification.
        val param = PictureParam()
        param.picBase64 = base64
        param.picType = picType
        IntegrationRequestImpl.getInstance().uploadPicture(param, ProgressSubscriber(false, "正在上传图片，请稍候", mActivity, object : SubscriberResultListener<ReplyBaseResultBean<PictureBean>> {
            override fun onNext(t: ReplyBaseResultBean<PictureBean>?) {
                if (t!!.isSuccess) {
                    firstPic = t.data!!.picId
                    faceVerification(t.data!!.picId!!)
                } else {
                    // An upload failure ends the chain by recording result "02" with a fixed
                    // reason instead of showing the server message.
                    saveVerifyResult("上传人脸认证图片失败", "02")
                }
            }

            override fun onErr(e: Throwable?) {

            }

        }))
    }

    /**
     * 人脸认证
     */
    private fun faceVerification(picId: String) {
        // Sends verify type "01" with the uploaded picture id as verifyData. On success the
        // liveness SDK is started; on failure the dialog's "重新拍照" button closes the screen so the
        // user can retake the photo.
        val param = FaceVerificationParam()
        param.sfzh = sfzh
        param.xm = xm
        param.verifyAddress = ""
        param.verifyBus = "002"
        param.verifyChannel = "App"
        param.verifyId = verifyId
        param.verifyTime = TimeUtils.getCurrentTime()
        param.verifyType = "01"
        param.verifyData = picId
        param.deviceid = SharedPreferencesUtils.getString(mActivity, "accountId")
        IntegrationRequestImpl.getInstance().faceVerification(param, ProgressSubscriber(false, "人脸认证中，请稍候", mActivity, object : SubscriberResultListener<ReplyBaseResultBean<FaceVerificationBean>> {
            override fun onNext(t: ReplyBaseResultBean<FaceVerificationBean>?) {
                if (t!!.isSuccess) {
                    toXsFaceUtil()
                } else {
                    DialogUtils.showDialog(mActivity, t!!.message, R.drawable.ic_failed, "重新拍照", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            finish()
                        }

                    })
                }
            }

            override fun onErr(e: Throwable?) {

            }

        }))
    }

    /**
     * 比对接口
     */
    fun comparePhoto(result: String, secondPic: String) {
        // Compares the confirmed photo (verifyData from firstPic) with the live face
        // (comparisonData from secondPic). Both ids go through toLong, so they must be numeric
        // strings; a non-numeric id throws NumberFormatException.
        val param = ComparePhotoParam()
        param.sfzh = sfzh
        param.xm = xm
        param.picType = "203"
        param.verifyAddress = ""
        param.verifyBus = "002"
        param.verifyChannel = "App"
        param.verifyTime = TimeUtils.getCurrentTime4()
        param.comparisonData = secondPic.toLong()
        param.verifyType = "01"
        param.verifyData = firstPic!!.toLong()
        // deviceid is filled with the ID number here, while faceVerification reads it from the
        // accountId preference.
        param.deviceid = sfzh
        IntegrationRequestImpl.getInstance().comparePhoto(param, ProgressSubscriber(false, "人脸比对中，请稍候", mActivity, object : SubscriberResultListener<ReplyBaseResultBean<ComparePhotoBean>> {
            override fun onNext(t: ReplyBaseResultBean<ComparePhotoBean>?) {
                if (t!!.isSuccess) {
                    //人脸比对成功之后调用提交活动检测结果接口
                    uploadLiveDetectResult(result, firstPic)

                } else {
                    //插入最终验证结果
                    saveVerifyResult(t!!.message, "02")
                }
            }

            override fun onErr(e: Throwable?) {

            }

        }))
    }

    /**
     * 提交活体检测结果
     */
    private fun uploadLiveDetectResult(verifyResult: String, verifyData: String?) {
        // Submits the liveness result with verify type "05". verifyResult is the result code
        // carried from the broadcast, which is always "0" on this path because uploadPic is only
        // called on success.
        val param = FaceVerificationParam()
        param.sfzh = sfzh
        param.xm = xm
        param.verifyType = "05"
        param.verifyChannel = "App"
        param.verifyAddress = ""
        param.verifyResult = verifyResult
        param.failReason = ""
        param.verifyTime = TimeUtils.getCurrentTime4()
        param.verifyData = verifyData
        param.verifyBus = "002"
        param.verifyId = verifyId
        param.deviceid = sfzh
        IntegrationRequestImpl.getInstance().uploadLiveDetectResult(param, ProgressSubscriber(false, "提交活体检测，请稍候", mActivity, object : SubscriberResultListener<ReplyBaseResultBean<Any>> {
            override fun onNext(t: ReplyBaseResultBean<Any>?) {
                if (t!!.isSuccess) {
                    // Only this branch passes a null failReason, which is the one case in which
                    // saveVerifyResult can show the success dialog.
                    saveVerifyResult(null, "01")
                } else {
                    saveVerifyResult(t!!.message, "02")
                }
            }

            override fun onErr(e: Throwable?) {

            }

        }))
    }

    /**
     * 插入最终验证结果
     */
    private fun saveVerifyResult(failReason: String?, result: String) {
        // Last call of every ending path. Result "01" means passed and "02" means failed;
        // failReason carries the message shown in the failure dialog.
        val param = FaceVerificationParam()
        param.deviceid = sfzh
        param.verifyResult = result
        param.verifyId = verifyId
        param.failReason = failReason
        IntegrationRequestImpl.getInstance().saveVerifyResult(param, ProgressSubscriber(false, "上传最终结果，请稍候", mActivity, object : SubscriberResultListener<ReplyBaseResultBean<Any>>{
            override fun onNext(t: ReplyBaseResultBean<Any>?) {
                // The success dialog needs both a null failReason and a successful save. Any other
                // case shows the failure dialog with failReason, or the save message when
                // failReason is null, as its text.
                if (failReason == null && t!!.isSuccess) {
                    DialogUtils.showDialog(mActivity, "认证成功", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                        }
                    })
                } else {
                    DialogUtils.showDialog(mActivity, failReason ?: t?.message, R.drawable.ic_failed, "返回首页", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                        }
                    })
                }
            }

            override fun onErr(e: Throwable?) {

            }

        }))
    }

    /**
     * Intent extra keys that startActivityView uses to set the title, back icon and sound icons of
     * XSDetectFaceActivity.
     */
    companion object {
        var LEFT_BACK_ICON_KEY = "leftBackIcon"
        var TITLE_BAR_TEXT_KEY = "titleBarText"
        var TITLE_BAR_BG_COLOR_KEY = "titleBarBGColor"
        var RIGHT_SOUND_ICON_KEY = "rightSoundOnIcon"
        var RIGHT_SOUND_OFF_ICON_KEY = "rightSoundOffIcon"
    }


    /**
     * Called from initData, so the auth-file check and receiver registration happen before the
     * user can confirm.
     */
    private fun initXSFaceUtil() {

        /**
         * 设置授权文件并检查授权文件是否可用
         */
        XSFaceUtil.setupAuthFiles(this, object : XSFaceUtil.XSCommonCallback {
            // If the auth files fail the check, an alert is shown and its confirm button closes
            // the activity.
            override fun checkDone(isDone: Boolean) {
                // 授权文件校验
                if (!isDone) {
                    // 授权文件有问题
                    showAlert("授权文件有问题，请联系发行商", this@PhotoConfirActivity, DialogInterface.OnClickListener { dialogInterface, i -> finish() })
                }
            }
        })

        /**
         * 注册广播，接收返回的检测结果信息
         */
        val intentFilter = IntentFilter()
        intentFilter.addAction(XSDetectFaceActivity.RESULT_BROADCAST_ADDR)
        // Registered with LocalBroadcastManager, so only broadcasts sent through the same local
        // manager in this process reach XSFaceResultReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter)
    }

    /**
     * Set on the first liveness broadcast and cleared when startActivityView begins a new
     * detection, so only one result is handled per detection.
     */
    private var mIsFaceResultReceived: Boolean = false

    /**
     * Builds the liveness rule set and hands it to XSNetworkHelper. The progress dialog shown here
     * is dismissed when getRuleData calls back.
     */
    private fun startActivityView() {
        mIsFaceResultReceived = false
        showProgressDialog()
        var model = XSRuleModel()
        model.detection = 0
        model.timeout = 10
        model.title = "活体识别" //检测页面标题
        model.tracking = 1    //打开追踪
        model.draw_point = 1  //绘图
        model.threshold = 5

        model.sound = 1    //打开声音
        model.animation = 2  //打开动画
        model.intervaltime = 6//(间隔时间)
        model.sequence = ArrayList()
        // Sequence examples: actionWay 0 always gives [0, 1, 2, 3]. actionWay 1 with all four
        // preferences set gives [2, 1, 0, 3]; with only eye "0" it gives [0]. Other values keep
        // the non -1 entries of the array returned by RadomUitl.genRadomArray.
        if (actionWay == 0) {
            //默认验证方式
            for (i in 0..3) {
                model.sequence.add(i)
            }
        }else if (actionWay == 1) {
            //根据业务顺序依次检测
            if (ud_Head == 2) { //抬头|| 低头
                model.sequence.add(ud_Head)//2
            }

            if (lr_Head == 1) {
                model.sequence.add(lr_Head)// 1
            }

            if (e_eye == 0) {// 眨眼
                model.sequence.add(e_eye)
            }

            if (m_motht == 3) {
                model.sequence.add(m_motht)
            }
        } else {//随机
            val randomArray = RadomUitl.genRadomArray(intArrayOf(ud_Head,lr_Head,e_eye,m_motht))
            for (value in randomArray){
                if(value !=-1){
                    model.sequence.add(value)
                }
            }
        }

        // The model is stored first and then read back through the callback; the launch decision
        // uses the model passed to that callback, not the local one.
        XSNetworkHelper.setRuleData(model)//XSNetworkHelper类中操作检测规则相关
        XSNetworkHelper.getRuleData(object : XSRuleDataCallback {
            override fun getRuleData(model: XSRuleModel?) {
                dismissProgressDialog()
                if (model != null) {
                    // Detection mode 0 opens the SDK's detection screen with this app's title and
                    // icons; its result comes back through XSFaceResultReceiver.
                    if (model.detection == 0) {
                        val faceUtilActivityVoiceWay = Intent(this@PhotoConfirActivity, XSDetectFaceActivity::class.java)
                        faceUtilActivityVoiceWay.putExtra(TITLE_BAR_TEXT_KEY, "活体检测")
                        faceUtilActivityVoiceWay.putExtra(LEFT_BACK_ICON_KEY, R.drawable.back_green)
                        faceUtilActivityVoiceWay.putExtra(RIGHT_SOUND_OFF_ICON_KEY,R.drawable.ic_voice_close)
                        faceUtilActivityVoiceWay.putExtra(RIGHT_SOUND_ICON_KEY,R.drawable.ic_voice_open)
                        startActivity(faceUtilActivityVoiceWay)
                    } else { //自动模式 不用进入活体检测页面
                        showAlert("自动检测活体，无需进入活体检测页面", this@PhotoConfirActivity, null)
                    }

                } else {
                    showAlert("获取检测配置信息失败", this@PhotoConfirActivity, DialogInterface.OnClickListener { dialogInterface, i -> })
                }
            }
        })
    }

    /**
     * 接收活体检测结果，0为成功
     */
    inner class XSFaceResultReceiver : BroadcastReceiver() {
        /**
         * A result code of 0 with a face image that decodes to a bitmap continues the chain at
         * uploadPic with picture type "001". If the face bytes do not decode, the chain stops with
         * nothing recorded. Any nonzero code records a liveness failure.
         */
        override fun onReceive(context: Context, intent: Intent) {

            if (mIsFaceResultReceived) {
                return
            }
            mIsFaceResultReceived = true
            val message = intent.getStringExtra("message")//返回码的文本描述
            val result = intent.getIntExtra("result", -1)//返回码,0–检测成功
            // The result code defaults to -1 when the extra is missing, which is handled as a
            // failure.
            Log.i("消息接收", message + ":" + result)

            if (result == 0) {
                // 检测成功
                val bytes = intent.getByteArrayExtra("face")//活体检测成功时返回的人脸图片数据
                val faceBitmap = ImageUtil.Bytes2Bitmap(bytes)
                if (faceBitmap != null) {
                    uploadPic(BitmapUtils.bitmapToBase64(faceBitmap), "" + result, "001")
                }
            } else {
                saveVerifyResult("活体检测失败", "02")
            }
        }
    }

    /**
     * The positive button runs listener, and a null listener only closes the dialog; the neutral
     * button always just closes it.
     */
    protected fun showAlert(msg: String, context: Context, listener: DialogInterface.OnClickListener?) {
        AlertDialog.Builder(context).setMessage(msg).setPositiveButton("确定", listener).setNeutralButton("取消", null).create().show()
    }


    /**
     * Recycles the bitmap this activity built so its pixel memory is freed when the screen is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        if (bitmap != null && !bitmap!!.isRecycled) {
            bitmap!!.recycle()
        }
    }
    private var mDoubleDialog: DoubleDialog? = null
    /**
     * 检测失败提示框
     *
     * @param tip
     */
    private fun faileDialog(tip: String) {
        // The left button records a liveness failure through saveVerifyResult, and the right
        // button runs startActivityView again. The tip text is parsed as HTML.
        mDoubleDialog = DoubleDialog.Builder(this)
                .setDailogContent(Html.fromHtml(tip))
                .setLeftButton(R.string.string_out, View.OnClickListener {
                    saveVerifyResult("活体检测失败", "02")
                })
                .setRightButton(R.string.string_re_check, View.OnClickListener {
                    startActivityView()
                })
                .setIconRes(R.drawable.ic_failed)
                .build()
        mDoubleDialog!!.show()
    }
}
