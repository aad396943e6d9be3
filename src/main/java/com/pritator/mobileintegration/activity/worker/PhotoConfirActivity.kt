/*
 * Shows a captured photo for confirmation, then runs a two-step upload. onCreate wires the views
 * and calls initData, which decodes the image file path passed in the Intent, rotates or mirrors
 * it, shows it and stores its Base64 text. The confirm button sends that text through
 * uploadPicture. On success, uploadPicture passes the returned picId to faceCollection, which
 * submits it with the name and ID number from the Intent and then offers a dialog leading to
 * CollectedSearchActivity.
 */
package com.pritator.mobileintegration.activity.worker

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView

import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.PictureBean
import com.pritator.hlj.register.bean.param.PictureParam
import com.pritator.hlj.register.bean.param.receive.ReplyBaseResultBean
import com.pritator.hlj.register.network.subscribers.ProgressSubscriber
import com.pritator.hlj.register.network.subscribers.SubscriberResultListener
import com.pritator.hlj.register.ui.base.MyBaseActivity
import com.pritator.hlj.register.util.AndroidSystemUtils
import com.pritator.hlj.base.utils.BitmapUtils
import com.pritator.hlj.register.util.LogUtil
import com.pritator.hlj.register.util.StatusBarUtils
import com.pritator.hlj.base.utils.TimeUtils
import com.pritator.hlj.register.util.ui.dialog.DialogUtils
import com.pritator.mobileintegration.http2.IntegrationRequestImpl
import com.pritator.mobileintegration.param.FaceCollectionParam

class PhotoConfirActivity : MyBaseActivity() {
    private val TAG = "PhotoConfirActivity"
    private var ivConfirmPhoto: ImageView? = null
    private var btnResetPhoto: Button? = null
    private var btnConfirm: Button? = null
    private var imageView: ImageView? = null
    private var bitmap: Bitmap? = null
    /**
     * Filled once by initData and read only when the confirm button is pressed, so it stays null
     * if decoding never ran.
     */
    private var base64: String? = null   //上传人像数据

    private var firstPic : String?  = null

    private var xm : String? = null         //姓名
    private var sfzh : String? = null       //身份证号
    private var verifyId: String? = null

    override fun getLayoutId(): Int = R.layout.activity_register_photo_confir

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("照片确认")
        titleBar.setTitleColor(resources.getColor(R.color.c_black))
        titleBar.setBackgroundColor(resources.getColor(R.color.white))
        titleBar.setLeftImageResource(R.drawable.ic_back_work)
        titleBar.setDividerColor(resources.getColor(R.color.c_gray_01))
    }


    /**
     * initUI must run before initData, because initData draws into imageView, which initUI sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ivConfirmPhoto = findViewById(R.id.iv_confirm_photo)
        btnResetPhoto = findViewById(R.id.btn_reset_photo)
        btnConfirm = findViewById(R.id.btn_confirm)

        isNeedImmer()
        initUI()
        initData()

        // Closes this screen without uploading anything.
        btnResetPhoto?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        btnConfirm?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                //执行上传
                uploadPicture(base64 = base64)
            }
        })
    }


    fun initUI(){
        imageView = ivConfirmPhoto
    }

    fun initData(){
        val intent = intent
        // A missing extra defaults to 0, which the branch below treats as the rear camera.
        val cameraposition = intent.getIntExtra("cameraposition", 0)
        val firstPic = intent.getStringExtra("apw")

        xm = intent.getStringExtra("collect_name")
        sfzh = intent.getStringExtra("collect_sfzh")

        //生成Bitmap对象
        bitmap = BitmapFactory.decodeFile(firstPic)
        // Which rotation is used depends on the camera and on AndroidSystemUtils.isMeizuFlymeOS():
        // for example, a non-Flyme rear-camera 640x480 frame is turned 270 degrees into a 480x640
        // portrait.
        val matrix = Matrix()
        if (cameraposition == 0) {  //后置摄像头
            if (AndroidSystemUtils.isMeizuFlymeOS()) {
                //如果是魅族手机
                matrix.setRotate(90f)
            }else{   //如果不是魅族手机
                matrix.setRotate(270f)
            }
        } else {    //如果是前置摄像头
            if(AndroidSystemUtils.isMeizuFlymeOS()){
                matrix.setRotate(270f)
            }else{
                // On a fresh Matrix, postRotate gives the same result as setRotate, because the
                // matrix still holds the identity.
                matrix.postRotate(90f)
            }
            // Applied after the rotation, this flips the picture left to right, so the
            // front-camera shot is mirrored.
            matrix.postScale(-1f, 1f)

        }
        // Replaces the decoded bitmap with a transformed copy; with filter true, the pixels are
        // smoothed during the rotation.
        bitmap = Bitmap.createBitmap(bitmap!!, 0, 0, bitmap!!.width, bitmap!!.height, matrix, true)
        //预览展示
        imageView!!.setImageBitmap(bitmap)


        //base64编码
        base64 = BitmapUtils.bitmapToBase64(bitmap)

        // Logs the final size and byte count of the image that is encoded and uploaded.
        LogUtil.d(TAG, "宽为：" + bitmap!!.width + "高为：" + bitmap!!.height+"内存大小为："+bitmap!!.byteCount)

    }

    /**
     * 上传照片
     */
    private fun uploadPicture(base64:String?){
        // Builds the request from the Base64 text prepared in initData.
        var param = PictureParam()
        param.picBase64 = base64
        param.picType = "202"
        param.channelcode = "App"
        LogUtil.e("TAG","------------- param --------------")
        LogUtil.e("TAG",param)

        // ProgressSubscriber shows progress tied to mActivity; the listener moves on to face
        // collection only when the reply reports success.
        val subscriber = ProgressSubscriber(mActivity, object : SubscriberResultListener<ReplyBaseResultBean<PictureBean>>{
            override fun onNext(t: ReplyBaseResultBean<PictureBean>?) {
                // The listener's value is cast to the reply wrapper to reach isSuccess and
                // data.picId.
                var replyBaseResultBean = t as ReplyBaseResultBean<PictureBean>
                if (replyBaseResultBean.isSuccess){
                    faceCollection(replyBaseResultBean.data.picId)
                }
            }

            override fun onErr(e: Throwable) {
            }

        })
        // Both requests go through the same IntegrationRequestImpl singleton.
        var apicationCode : IntegrationRequestImpl = IntegrationRequestImpl.getInstance()
        apicationCode.uploadPicture(param, subscriber)
    }

    /**
     * 人像采集接口
     */
    private fun faceCollection(colData : String){
        // colData carries the picId returned by uploadPicture, so this method runs only after a
        // successful picture upload.
        val faceCollectionParam = FaceCollectionParam()
        faceCollectionParam.colAddress = ""
        faceCollectionParam.colBus = "002"
        faceCollectionParam.colChannel = "App"
        faceCollectionParam.colData = colData
        faceCollectionParam.colTime = TimeUtils.getCurrentTime()
        faceCollectionParam.colType = "01"
        faceCollectionParam.sfzh = sfzh
        faceCollectionParam.xm = xm
        // The device id is filled with the same ID number as sfzh.
        faceCollectionParam.deviceid = sfzh

        val subscriber = ProgressSubscriber(mActivity, object : SubscriberResultListener<ReplyBaseResultBean<Any>> {
            override fun onNext(o: ReplyBaseResultBean<Any>) {
                var faceCollectRes : ReplyBaseResultBean<Any> = o as  ReplyBaseResultBean<Any>

                if (faceCollectRes.isSuccess()){
                    // Both outcomes show the server's message, and the dialog button opens
                    // CollectedSearchActivity.
                    DialogUtils.showDialog(mActivity, faceCollectRes.message, DialogInterface.OnClickListener { dialog, which -> myStartActivity(CollectedSearchActivity::class.java) })
                }else{
                    DialogUtils.showDialog(mActivity, faceCollectRes.message, DialogInterface.OnClickListener { dialog, which -> myStartActivity(CollectedSearchActivity::class.java) })
                }

            }

            override fun onErr(e: Throwable) {
            }

        })

        val apicationCode: IntegrationRequestImpl = IntegrationRequestImpl.getInstance()
        apicationCode.faceCollection(faceCollectionParam, subscriber)
    }

    /**
     * Returns true when StatusBarUtils.StatusBarLightMode reports a non-zero result.
     */
    fun isNeedImmer(): Boolean {
        val i = StatusBarUtils.StatusBarLightMode(this)
        return i != 0
    }

    /**
     * Frees the pixel memory of the transformed bitmap; the isRecycled check keeps recycle from
     * running twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (bitmap != null && !bitmap!!.isRecycled) {
            bitmap!!.recycle()
        }
    }
}
