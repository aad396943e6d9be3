/*
 * Collects photos of both sides of an ID card, uploads them, reads their text through OCR and
 * passes the result into the card application flow. The photos come from TakeIdCardActivity,
 * opened with request code 1, and each one returns through the app object. Submitting runs a fixed
 * chain of calls, each started from the previous success: upload the portrait (103), upload the
 * emblem side (104), OCR the emblem side, then OCR the portrait side. The picture ids and
 * recognised fields build up in one ApplyCardParam. The finished object is also copied into Const
 * and Constants for later screens.
 */
package com.pritator.hlj.register.ui.id_card

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.bean.param.register.ApplyCardParam
import com.pritator.hlj.base.utils.PermissionsUtils
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.OrcIdCardBean
import com.pritator.hlj.register.bean.PictureBean
import com.pritator.hlj.register.bean.param.PictureParam
import com.pritator.hlj.register.bean.param.receive.ReplyBaseResultBean
import com.pritator.hlj.register.bean.param.send.id_card.PicParam
import com.pritator.hlj.register.builder.ApplyPreviewBuilder
import com.pritator.hlj.register.network.request.CardApplyRequestImpl
import com.pritator.hlj.register.network.subscribers.ProgressSubscriber
import com.pritator.hlj.register.network.subscribers.SubscriberResultListener
import com.pritator.hlj.register.ui.apply.ApplyOneActivity2
import com.pritator.hlj.register.ui.base.MyBaseActivity
import com.pritator.hlj.register.util.ARouterUtil
import com.pritator.hlj.base.utils.BitmapUtils
import com.pritator.hlj.register.util.LogUtil
import com.pritator.hlj.register.util.constant.Const
import com.pritator.hlj.register.util.constant.Constants
import com.pritator.hlj.register.util.ui.dialog.DialogUtils

@Route(path = "/register/TakeIdCardPicActivity")
class TakeIdCardPicActivity : MyBaseActivity() {
    /**
     * Previews for the two sides; which bitmap each shows is set in onActivityResult.
     */
    private var mIvIdPositive: ImageView? = null
    private var mIvIdNegative: ImageView? = null
    private var mLlNegative: TextView? = null
    private var mLlPositive: TextView? = null
    /**
     * Set when resultCode is 2, so it holds the portrait side; it is uploaded as type 103.
     */
    private var mNegativeBitmap: Bitmap? = null
    /**
     * Set when resultCode is 1, so it holds the emblem side; it is uploaded as type 104.
     */
    private var mPositiveBitmap: Bitmap? = null
    /**
     * Created in onCreate and filled step by step: picupId, picdownId, issuing office and
     * validity, then the portrait fields.
     */
    private var mApplyCardParam: ApplyCardParam? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_register_take_id_card_pic
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.register_upload_id_card_pic)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mApplyCardParam = ApplyCardParam()
        ToastUtils.showGravityLongToast(this, "没有身份证的申领人需要拍摄监护人的身份证照片")
        initData()
        // Set on every creation of this screen, after the views are bound.
        Const.IS_ADULT = true
    }

    fun initData() {
        mIvIdPositive = findViewById(R.id.mIvIdPositive) as ImageView
        mIvIdNegative = findViewById(R.id.mIvIdNegative) as ImageView
        mLlNegative = findViewById(R.id.mLlNegative) as TextView
        mLlPositive = findViewById(R.id.mLlPositive) as TextView
    }

    /**
     * Both sides must be present before any upload starts; the portrait side is checked first.
     * Only the first step of the chain is called here.
     */
    fun applySubmit(view: View) {
        if (mNegativeBitmap == null) {
            showToast("请先拍摄身份证头像面")
            return
        }
        if (mPositiveBitmap == null) {
            showToast("请先拍摄身份证国徽面")
            return
        }

        uploadPositivePic()
    }

    /**
     * When permission checks apply and startRequestPermission returns true, the camera screen
     * opens at once. Otherwise onRequestPermissionsResult opens it once the request is granted.
     * Code 321 means the emblem side (source 1).
     */
    fun takeIdPositivePic(view: View) {
        if (PermissionsUtils.isRequestPermission()) {
            if (PermissionsUtils.startRequestPermission(this, PermissionsUtils.CAMERA_PERMISSIONS, 321)) {
                startActivityResult(Constants.SOURCE_ID_POSITIVE)
            }
        } else {
            startActivityResult(Constants.SOURCE_ID_POSITIVE)
        }
    }

    /**
     * Same as takeIdPositivePic, but uses request code 322 and source 2, the portrait side.
     */
    fun takeIdNegativePic(view: View) {
        if (PermissionsUtils.isRequestPermission()) {
            if (PermissionsUtils.startRequestPermission(this, PermissionsUtils.CAMERA_PERMISSIONS, 322)) {
                startActivityResult(Constants.SOURCE_ID_NEGATIVE)
            }
        } else {
            startActivityResult(Constants.SOURCE_ID_NEGATIVE)
        }
    }

    /**
     * Maps the permission request code back to the side. Any other code, or a denied result, does
     * nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (PermissionsUtils.requestPermissionResult(this, permissions, grantResults)) {
            if (requestCode == 321) {
                startActivityResult(Constants.SOURCE_ID_POSITIVE)
            } else if (requestCode == 322) {
                startActivityResult(Constants.SOURCE_ID_NEGATIVE)
            }
        }
    }

    /**
     * Both sides use request code 1; only the take_id_source extra tells TakeIdCardActivity which
     * side to shoot, and its resultCode tells which side came back.
     */
    private fun startActivityResult(takeIdSource: Int) {
        val intent = Intent(this, TakeIdCardActivity::class.java)
        intent.putExtra(Constants.TAKE_ID_SOURCE, takeIdSource)
        startActivityForResult(intent, 1)
    }

    /**
     * resultCode names the side, not success: 1 is the emblem and 2 is the portrait. The picture
     * is read from JinLinApp, not from the returned Intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1) {
            Log.e("onActivityResult", "" + resultCode.toString())
            if (resultCode == Constants.SOURCE_ID_POSITIVE) {  //国徽
                mPositiveBitmap = JinLinApp.getInstance().getInsertPicture()
                if (mPositiveBitmap != null) {
                    mIvIdPositive!!.setImageBitmap(mPositiveBitmap)
                    LogUtil.e("TAG", "---------------- mIvIdPositive ------------------")
                }
                // The hint text is hidden even when no bitmap came back, so the preview can then
                // show neither hint nor photo.
                mLlPositive!!.visibility = View.GONE
            } else if (resultCode == Constants.SOURCE_ID_NEGATIVE) {   //人像
                mNegativeBitmap = JinLinApp.getInstance().getInsertPicture()
                if (mNegativeBitmap != null) {
                    mIvIdNegative!!.setImageBitmap(mNegativeBitmap)
                    LogUtil.e("TAG", "---------------- mIvIdNegative ------------------")
                }
                mLlNegative!!.visibility = View.GONE
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * First upload in the chain, run from applySubmit. On success managePositivePicResult goes on
     * to uploadNegativePic.
     */
    private fun uploadPositivePic() {
        val picParam = PicParam()
        picParam.picType = "103"
        // The portrait bitmap is sent as type 103 under this upload name, matching the "人像"
        // progress text.
        picParam.picBase64 = BitmapUtils.convertIconToString(mNegativeBitmap)
        picParam.sfzh = JinLinApp.sfzh
        picParam.name = JinLinApp.accountName

        CardApplyRequestImpl.getInstance()
                .uploadPic(picParam, ProgressSubscriber<ReplyBaseResultBean<PictureBean>>(false, "正在上传人像照，请稍候", this, object : SubscriberResultListener<ReplyBaseResultBean<PictureBean>> {
                    override fun onErr(e: Throwable?) {
                        failedDialog(e?.toString() ?: "")
                    }

                    override fun onNext(obj: ReplyBaseResultBean<PictureBean>) {
                        managePositivePicResult(obj)
                    }
                }))
    }

    /**
     * A null result shows the network-error dialog. A success stores picupId, in the shared param
     * and in Constants, before moving on. A failure shows the server message, or a default text
     * when that message is empty.
     */
    private fun managePositivePicResult(any: Any?) {
        if (any == null) {
            DialogUtils.showDialog(this, R.string.register_tip_network_error, null)
        } else {
            val resultBean = any as ReplyBaseResultBean<*>
            if (resultBean.isSuccess) {
                val picId = resultBean.data as PictureBean?
                LogUtil.e("TAG","-------------- 人像面 resultBean --------------")
                LogUtil.e("TAG",resultBean.toString())
                LogUtil.e("TAG","-------------- --------------")
                LogUtil.e("TAG","-------------- picupId --------------")
                LogUtil.e("TAG",picId?.picId)
                if (picId != null) {
                    // picupId is kept here because the second OCR step reads it back after the
                    // emblem side has been checked.
                    mApplyCardParam!!.picupId = picId.picId
                    Constants.idcardPicUp = picId.picId

                    // Runs only when data is present; a success with null data ends the chain with
                    // no message.
                    uploadNegativePic()
                }
            } else {
                val error = if (TextUtils.isEmpty(resultBean.message)) {
                    getString(R.string.tip_pic_upload_failed)
                } else {
                    resultBean.message
                }
                failedDialog(error?:"")
            }
        }
    }

    /**
     * Second upload, run only after a successful portrait upload. On success
     * manageNegativePicResult starts OCR.
     */
    private fun uploadNegativePic() {
        val picParam = PicParam()
        picParam.picType = "104"
        picParam.sfzh = JinLinApp.sfzh
        picParam.name = JinLinApp.accountName
        // The emblem bitmap is sent as type 104.
        picParam.picBase64 = BitmapUtils.convertIconToString(mPositiveBitmap)

        CardApplyRequestImpl.getInstance()
                .uploadPic(picParam, ProgressSubscriber<ReplyBaseResultBean<PictureBean>>(true, "正在上传国徽照，请稍候", this, object : SubscriberResultListener<ReplyBaseResultBean<PictureBean>> {
                    override fun onErr(e: Throwable?) {
                        failedDialog(e?.toString() ?: "")
                    }

                    override fun onNext(obj: ReplyBaseResultBean<PictureBean>) {
                        manageNegativePicResult(obj)
                    }
                }))
    }

    //身份证信息识别
    private fun orcIdCard(type: String, id: String) {
        //需要type 和 图片上传返回的picId
        Log.e("TAG","--------- 进行调用ocr picId----------- ")
        Log.e("TAG",id)
        Log.e("TAG","--------- picType----------- ")
        Log.e("TAG",type)
        // type is 104 for the emblem side and 103 for the portrait side; id is the picId returned
        // by the matching upload.
        val param = PictureParam()
        param.picType = type
        param.picId = id

        CardApplyRequestImpl.getInstance()
                .orcIdCard(param, ProgressSubscriber<ReplyBaseResultBean<OrcIdCardBean>>(true, "正在处理，请稍候", this, object : SubscriberResultListener<ReplyBaseResultBean<OrcIdCardBean>> {
                    override fun onErr(e: Throwable?) {
                        failedDialog(e?.toString() ?: "")
                    }

                    override fun onNext(obj: ReplyBaseResultBean<OrcIdCardBean>) {
                        LogUtil.e("TAG","-----------------  obj   -------------------")
                        LogUtil.e("TAG",obj)
                        if (obj.isSuccess && obj.data != null) {
                            // OCR is done in two rounds: 104 first, and from inside its success
                            // handler 103 with the saved picupId.
                            if ("104" == type) {   //104：识别国徽面  签发机关 有效期限
                                mApplyCardParam!!.certIssuingOrg = obj.data!!.issuedby   //签发机关
                                mApplyCardParam!!.certValidity = obj.data!!.validthru  //有效期限
                                //用于判断身份证照是否拍错
                                if (TextUtils.isEmpty(obj.data!!.issuedby)) {
                                    // An empty issuing office is taken as a wrong photo; the chain
                                    // stops here and the portrait side is not recognised.
                                    showToast("身份证件照拍摄有误！")
                                    return
                                }
                                //再去识别正面
                                orcIdCard("103", mApplyCardParam!!.picupId ?: "")
                            } else if ("103" == type) {  //103:识别人像面
                                mApplyCardParam!!.xm = obj.data!!.name  //姓名
                                mApplyCardParam!!.sfzh = obj.data!!.idno  //身份证号
                                mApplyCardParam!!.birthday = obj.data!!.birthdate  //出生日期
                                mApplyCardParam!!.sex = obj.data!!.gender  //性别
                                mApplyCardParam!!.domicile = obj.data!!.address  //地址
                                mApplyCardParam!!.nation = obj.data!!.nation  //民族
                                // Nationality is fixed, not taken from OCR.
                                mApplyCardParam!!.guoji = "中华人民共和国"  //国籍

                                // This is set before the name check below, so Const keeps the
                                // parsed fields even when that check then stops the flow.
                                Const.mApplyCardParam = mApplyCardParam!!

                                //用于判断身份证照是否拍错
                                if (TextUtils.isEmpty(obj.data!!.name)) {
                                    // An empty name is taken as a wrong portrait photo; no next
                                    // screen is opened.
                                    showToast("身份证件照拍摄有误！")
                                    return
                                }

                                // For istype 2 the bitmaps go into the param and into
                                // ApplyPreviewBuilder, and ApplyOneActivity2 opens. Any other
                                // value routes to ApplyOneActivity with no bitmaps attached.
                                if (JinLinApp.istype == 2) {
                                    mApplyCardParam!!.setShow_card_right_bitmap(mNegativeBitmap)
                                    mApplyCardParam!!.setShow_card_back_bitmap(mPositiveBitmap)
                                    startActivity(Intent(this@TakeIdCardPicActivity, ApplyOneActivity2::class.java))
                                    ApplyPreviewBuilder.savePicSFZNational(mPositiveBitmap)
                                    ApplyPreviewBuilder.savePicSFZPeople(mNegativeBitmap)
                                } else {
                                    ARouterUtil.greenChannel("/register/ApplyOneActivity")
                                }
                            }
                        } else {
                            // Reached on failure or on null data, and shows the server message,
                            // or a default text when that message is empty.
                            showToast(obj.message?.takeIf { it.isNotEmpty() } ?: "身份证信息识别失败，请重试")
                        }

                    }

                }))
    }

    //国徽
    fun manageNegativePicResult(any: Any?) {
        // Same handling as managePositivePicResult, for the emblem side. A success stores
        // picdownId and starts OCR with type 104.
        if (any == null) {
            DialogUtils.showDialog(this, R.string.register_tip_network_error, null)
        } else {
            val resultBean = any as ReplyBaseResultBean<*>
            if (resultBean.isSuccess) {
                val picBean = resultBean.data as PictureBean?
                LogUtil.e("TAG","-------------- 国徽面 picBean --------------")
                LogUtil.e("TAG",resultBean.toString())
                LogUtil.e("TAG","--------------    --------------")
                LogUtil.e("TAG","-------------- picdownId --------------")
                LogUtil.e("TAG",picBean?.picId)
                if (picBean != null) {
                    mApplyCardParam!!.picdownId = picBean.picId
                    Constants.idcardPicDown = picBean.picId
                    //身份证信息识别
                    orcIdCard("104", mApplyCardParam!!.picdownId ?: "")
                }
            } else {
                // Falls back to the default upload-failed text when the server gives no message.
                val error = if (TextUtils.isEmpty(resultBean.message)) {
                    getString(R.string.tip_pic_upload_failed)
                } else {
                    resultBean.message
                }
                failedDialog(error?:"")
            }
        }
    }

    /**
     * Each bitmap is recycled only if it is not already recycled, and the field is cleared only in
     * that case.
     */
    override fun onDestroy() {
        if (mNegativeBitmap != null) {
            if (!mNegativeBitmap!!.isRecycled) {
                mNegativeBitmap!!.recycle()
                mNegativeBitmap = null
            }
        }
        if (mPositiveBitmap != null) {
            if (!mPositiveBitmap!!.isRecycled) {
                mPositiveBitmap!!.recycle()
                mPositiveBitmap = null
            }
        }
        super.onDestroy()
    }

}
