/*
 * Shows a read-only confirmation of a card application and then submits it. The application is the
 * object held in Const.mApplyCardParam, and it is sent through ApplyCardNextPresenter. initView
 * binds every view and calls initdata, which first repairs missing or recycled photos through
 * doWithParam, then copies display strings into text views and links the three photos to
 * ApplyShowImageActivity. applySubmit picks one of two presenter calls by Const.IS_ADULT, and the
 * result comes back through onApplyCardSendSuccess or onApplyCardFailed.
 */
package com.pritator.hlj.register.ui.apply_card

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.pritator.hlj.base.bean.param.register.ApplyCardParam
import com.pritator.hlj.base.utils.ToastUtils
import com.pritator.hlj.base.utils.log.LogUtil
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.register.R
import com.pritator.hlj.register.bean.ApplyCardSendEntity
import com.pritator.hlj.register.bean.ApplyInformationDicListEntity
import com.pritator.hlj.register.builder.ApplyPreviewBuilder
import com.pritator.hlj.register.mvp.ApplyCardNextPresenter
import com.pritator.hlj.register.mvp.IApplyCardInfomationNextView
import com.pritator.hlj.register.ui.apply.ApplySuccessActivity
import com.pritator.hlj.register.ui.base.MyBaseActivity
import com.pritator.hlj.register.util.RotateImage
import com.pritator.hlj.register.util.constant.Const

/**
 * Implements IApplyCardInfomationNextView so the presenter can call back. Only the two card-send
 * callbacks do work here; the dictionary callbacks have empty bodies.
 */
class ApplyShowActivity : MyBaseActivity(), IApplyCardInfomationNextView {

    /**
     * The layout must contain every id looked up in initView, because each findViewById result is
     * cast to a non-null view type and a missing id throws there.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_apply_confirm
    }

    /**
     * Created in initView. applySubmit sends nothing while this is null.
     */
    var presenter: ApplyCardNextPresenter? = null
    /**
     * Holds the same instance as Const.mApplyCardParam, not a copy, so bitmaps, certType and
     * guojicode written here also change the shared object.
     */
    var mParam: ApplyCardParam? = null
    private var tv_show_name: TextView? = null
    private var tv_show_sex: TextView? = null
    private var tv_show_country: TextView? = null
    private var tv_show_nation: TextView? = null
    private var tv_show_cardid: TextView? = null
    private var tv_show_birthday: TextView? = null
    private var tv_show_certType: TextView? = null
    private var tv_show_certValidity: TextView? = null
    private var tv_show_phone: TextView? = null
    private var tv_show_domicile: TextView? = null
    private var tv_show_address: TextView? = null
    private var tv_show_people_state: TextView? = null
    private var tv_show_number_quality: TextView? = null
    private var tv_show_phone_state: TextView? = null
    private var tv_show_link_phone: TextView? = null
    private var tv_show_trade: TextView? = null
    private var tv_show_occupation: TextView? = null
    private var tv_show_distinctCode: TextView? = null
    private var tv_show_card_category: TextView? = null
    private var tv_show_service_bank: TextView? = null
    private var tv_show_cardAddress: TextView? = null
    /**
     * Shows show_card_back_bitmap; a tap opens ApplyShowImageActivity with position "1".
     */
    var img_show_card_back_bitmap: ImageView? = null
    /**
     * initdata only ever makes this visible, when Const.IS_ADULT is false; otherwise it keeps
     * whatever visibility the layout gives it.
     */
    private var layout_guardian: LinearLayout? = null
    private var tv_show_guardian_name: TextView? = null
    private var tv_show_guardian_mobile: TextView? = null
    private var tv_show_guardian_sfzh: TextView? = null
    private var tv_show_guardian_relation: TextView? = null

    /**
     * Shows show_card_right_bitmap; a tap opens the image screen with position "2".
     */
    var img_show_card_right_bitmap: ImageView? = null
    /**
     * Shows show_card_selfie_bitmap, which may be the rotated fallback from doWithParam; a tap
     * sends position "0".
     */
    var img_show_card_selfie_bitmap: ImageView? = null

    private var tv_show_education: TextView? = null
    private var tv_show_accoutproties: TextView? = null
    private var tv_show_medicalinsurancetype: TextView? = null
    private var tv_show_city: TextView? = null

    override fun setTitleBar(titleBar: TitleBar) {
        super.setTitleBar(titleBar)
        titleBar.setTitle(R.string.card_apply_ok)
    }

    /**
     * The order is required: mParam and every view must be assigned before initdata runs, because
     * initdata dereferences them with !!.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // If Const.mApplyCardParam is null, the first mParam!! in doWithParam throws before
        // anything is shown.
        mParam = Const.mApplyCardParam
        presenter = ApplyCardNextPresenter(this)
        tv_show_name = findViewById(R.id.tv_show_name) as TextView
        tv_show_sex = findViewById(R.id.tv_show_sex) as TextView
        tv_show_country = findViewById(R.id.tv_show_country) as TextView
        tv_show_nation = findViewById(R.id.tv_show_nation) as TextView
        tv_show_cardid = findViewById(R.id.tv_show_cardid) as TextView
        tv_show_birthday = findViewById(R.id.tv_show_birthday) as TextView
        tv_show_certType = findViewById(R.id.tv_show_certType) as TextView
        tv_show_certValidity = findViewById(R.id.tv_show_certValidity) as TextView
        tv_show_phone = findViewById(R.id.tv_show_phone) as TextView
        tv_show_domicile = findViewById(R.id.tv_show_domicile) as TextView
        tv_show_address = findViewById(R.id.tv_show_address) as TextView
        tv_show_people_state = findViewById(R.id.tv_show_people_state) as TextView
        tv_show_number_quality = findViewById(R.id.tv_show_number_quality) as TextView
        tv_show_phone_state = findViewById(R.id.tv_show_phone_state) as TextView
        tv_show_link_phone = findViewById(R.id.tv_show_link_phone) as TextView
        tv_show_trade = findViewById(R.id.tv_show_trade) as TextView
        tv_show_occupation = findViewById(R.id.tv_show_occupation) as TextView
        tv_show_distinctCode = findViewById(R.id.tv_show_distinctCode) as TextView
        tv_show_card_category = findViewById(R.id.tv_show_card_category) as TextView
        tv_show_service_bank = findViewById(R.id.tv_show_service_bank) as TextView
        tv_show_cardAddress = findViewById(R.id.tv_show_cardAddress) as TextView
        img_show_card_back_bitmap = findViewById(R.id.img_show_card_back_bitmap) as ImageView
        layout_guardian = findViewById(R.id.layout_guardian) as LinearLayout
        tv_show_guardian_name = findViewById(R.id.tv_show_guardian_name) as TextView
        tv_show_guardian_mobile = findViewById(R.id.tv_show_guardian_mobile) as TextView
        tv_show_guardian_sfzh = findViewById(R.id.tv_show_guardian_sfzh) as TextView
        tv_show_guardian_relation = findViewById(R.id.tv_show_guardian_relation) as TextView
        tv_show_education = findViewById(R.id.tv_show_education) as TextView
        tv_show_accoutproties = findViewById(R.id.tv_show_accoutproties) as TextView
        tv_show_medicalinsurancetype = findViewById(R.id.tv_show_medicalinsurancetype) as TextView
        tv_show_city = findViewById(R.id.tv_show_city) as TextView

        img_show_card_right_bitmap = findViewById(R.id.img_show_card_right_bitmap) as ImageView
        img_show_card_selfie_bitmap = findViewById(R.id.img_show_card_selfie_bitmap) as ImageView
        initdata()

    }

    /**
     * Fills the screen once from mParam; nothing here refreshes it if the shared param changes
     * later.
     */
    private fun initdata() {
        if (!Const.IS_ADULT) {
            layout_guardian!!.visibility = View.VISIBLE
        }
        // Must run before the bitmap checks below so they see the fallback images, not the
        // original nulls.
        doWithParam()
        // Each value falls back to "" so a missing field shows blank. These show_ fields are
        // display text, while applySubmit sends the separate code fields such as sexcode and
        // nationcode.
        tv_show_name!!.text = mParam?.show_name ?: ""
        tv_show_sex!!.text = mParam!!.show_sex ?: ""
        tv_show_country!!.text = mParam!!.show_country ?: ""
        tv_show_nation!!.text = mParam!!.show_nation ?: ""
        tv_show_cardid!!.text = mParam!!.show_cardid ?: ""
        tv_show_birthday!!.text = mParam!!.show_birthday ?: ""
        tv_show_certType!!.text = mParam!!.show_certType ?: ""
        tv_show_certValidity!!.text = mParam!!.show_certValidity ?: ""
        tv_show_phone!!.text = mParam!!.show_phone ?: ""
        tv_show_domicile!!.text = mParam!!.show_domicile ?: ""
        tv_show_address!!.text = mParam!!.show_address ?: ""
        tv_show_people_state!!.text = mParam!!.show_people_state ?: ""
        tv_show_number_quality!!.text = mParam!!.show_number_quality ?: ""
        tv_show_phone_state!!.text = mParam!!.show_phone_state ?: ""
        tv_show_link_phone!!.text = mParam!!.show_link_phone ?: ""
        tv_show_trade!!.text = mParam!!.show_trade ?: ""
        tv_show_occupation!!.text = mParam!!.show_occupation ?: ""
        tv_show_distinctCode!!.text = mParam!!.show_distinctCode ?: ""
        tv_show_card_category!!.text = mParam!!.show_card_category ?: ""
        // The service bank row reads bankName rather than a show_ field.
        tv_show_service_bank!!.text = mParam!!.bankName ?: ""
        tv_show_cardAddress!!.text = mParam!!.show_cardAddress ?: ""
        tv_show_education!!.text = mParam!!.education ?: ""
        tv_show_accoutproties!!.text = mParam!!.accountProties ?: ""
        tv_show_medicalinsurancetype!!.text = mParam!!.medicalInsuranceType ?: ""
        tv_show_city!!.text = mParam!!.city ?: ""

        // Guardian fields are filled for every applicant; for adults the layout simply stays in
        // its initial visibility.
        tv_show_guardian_name!!.text = mParam!!.guardianName ?: ""
        tv_show_guardian_sfzh!!.text = mParam!!.guardianSfzh ?: ""
        tv_show_guardian_mobile!!.text = mParam!!.guardianMobile ?: ""
        tv_show_guardian_relation!!.text = mParam!!.guardianRelation ?: ""

        // When neither the param nor the builder supplied a bitmap, the ImageView keeps its layout
        // image.
        if (mParam!!.show_card_back_bitmap != null) {
            img_show_card_back_bitmap?.setImageBitmap(mParam!!.show_card_back_bitmap)
        }
        if (mParam!!.show_card_right_bitmap != null) {
            img_show_card_right_bitmap?.setImageBitmap(mParam!!.show_card_right_bitmap)
        }
        if (mParam!!.show_card_selfie_bitmap != null) {
            img_show_card_selfie_bitmap?.setImageBitmap(mParam!!.show_card_selfie_bitmap)
        }

        // Position codes are strings: "1" for the back, "2" for the right and "0" for the selfie.
        // The receiving screen must read them as String extras.
        img_show_card_back_bitmap?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@ApplyShowActivity, ApplyShowImageActivity::class.java)
                intent.putExtra("position", "1")
                startActivity(intent)
            }
        })
        img_show_card_right_bitmap?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@ApplyShowActivity, ApplyShowImageActivity::class.java)
                intent.putExtra("position", "2")
                startActivity(intent)
            }
        })
        img_show_card_selfie_bitmap?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@ApplyShowActivity, ApplyShowImageActivity::class.java)
                intent.putExtra("position", "0")
                startActivity(intent)
            }
        })

    }

    /**
     * Takes a View so it can act as a click handler. It finishes through the presenter callbacks,
     * not by returning anything.
     */
    fun applySubmit(view: View) {
        // Dismissed only in onApplyCardSendSuccess or onApplyCardFailed.
        showLoadingDialog()
        // Overwrites these two fields on the shared param before every send, whatever earlier
        // screens set.
        mParam!!.certType = "1"
        mParam!!.guojicode = "CHN"
        // Adults go through ApplyCardSend with 22 arguments; otherwise ApplyCardSendBelow16 gets
        // the same 22 plus three guardian values.
        if (Const.IS_ADULT) {
            if (presenter != null) {
                // The arguments are positional strings, with null turned into "", so their order
                // must match the presenter method exactly. For example, picupId and picdownId are
                // the 16th and 17th arguments.
                presenter!!.ApplyCardSend(mParam!!.guojicode
                        ?: "", mParam!!.birthday
                        ?: "", mParam!!.sexcode
                        ?: "", mParam!!.sfzh
                        ?: "", mParam!!.xm
                        ?: "", mParam!!.nationcode
                        ?: "", mParam!!.certType
                        ?: "", mParam!!.certValidity
                        ?: "", mParam!!.mobile
                        ?: "", mParam!!.address
                        ?: "", mParam!!.domicile
                        ?: "", mParam!!.educationcode
                        ?: "", mParam!!.certIssuingOrg
                        ?: "", mParam!!.photoBuzId
                        ?: "", mParam!!.accountProtiesCode
                        ?: "", mParam!!.picupId
                        ?: "", mParam!!.picdownId
                        ?: "", mParam!!.medicalInsuranceTypeCode
                        ?: "", mParam!!.cityCode
                        ?: "", mParam!!.distinctCode
                        ?: "", mParam!!.bankCode
                        ?: "",mParam!!.cardAddressCode?:"")

            }
        } else {
            if (presenter != null) {
                // Appends guardianMobile, guardianName and guardianSfzh in that order.
                // guardianRelation is shown on screen but not sent.
                presenter!!.ApplyCardSendBelow16(mParam!!.guojicode
                        ?: "", mParam!!.birthday
                        ?: "", mParam!!.sexcode
                        ?: "", mParam!!.sfzh
                        ?: "", mParam!!.xm
                        ?: "", mParam!!.nationcode
                        ?: "", mParam!!.certType
                        ?: "", mParam!!.certValidity
                        ?: "", mParam!!.mobile
                        ?: "", mParam!!.address
                        ?: "", mParam!!.domicile
                        ?: "", mParam!!.educationcode
                        ?: "", mParam!!.certIssuingOrg
                        ?: "", mParam!!.photoBuzId
                        ?: "", mParam!!.accountProtiesCode
                        ?: "", mParam!!.picupId
                        ?: "", mParam!!.picdownId
                        ?: "", mParam!!.medicalInsuranceTypeCode
                        ?: "", mParam!!.cityCode
                        ?: "", mParam!!.distinctCode
                        ?: "", mParam!!.bankCode
                        ?: "",mParam!!.cardAddressCode
                        ?: "", mParam!!.guardianMobile
                        ?: "", mParam!!.guardianName
                        ?: "", mParam!!.guardianSfzh
                        ?: "")

            }
        }
    }

    /**
     * Both outcomes open ApplySuccessActivity. Success uses a fresh Intent; a rejected application
     * carries entity.message as the "failmessage" extra.
     */
    override fun onApplyCardSendSuccess(entity: ApplyCardSendEntity) {
        dismissLoadingDialog()
        if (entity.isSuccess()) {
            // Clears only this activity's reference; Const.mApplyCardParam still points to the
            // same object.
            mParam = null
            startActivity(Intent(this, ApplySuccessActivity::class.java))
        } else {
            // Retargets the Intent that started this activity, so any extras it arrived with are
            // passed on alongside "failmessage".
            intent.setClass(this, ApplySuccessActivity::class.java)
            intent.putExtra("failmessage",entity.message)
            startActivity(intent)
        }

    }

    /**
     * Covers a request that produced no entity. The screen stays open, so submit can be tapped
     * again.
     */
    override fun onApplyCardFailed() {
        dismissLoadingDialog()
        ToastUtils.showGravityShortToast(this, getString(R.string.register_tip_network_error2))
    }

    // Falls back to the builder's bitmaps when the param's images are missing or recycled
    private fun doWithParam() {
        // All three builder bitmaps are read up front, even when the param already has valid
        // images and none of them is used.
        var mCardBitmap: Bitmap? = ApplyPreviewBuilder.getSFZNationalBitmap()
        var mHeadImageBitmap: Bitmap? = ApplyPreviewBuilder.getSFZPeopleBitmap()
        var show_card_selfie_bitmap: Bitmap? = ApplyPreviewBuilder.getPicPeoplePBitmap()

        // A recycled bitmap cannot be drawn, so it is replaced just like null. The builder value
        // may itself be null, and initdata then leaves the view unchanged.
        if (mParam!!.show_card_back_bitmap == null || mParam!!.show_card_back_bitmap!!.isRecycled) {
            LogUtil.e(">>>>>>>>>>> 国徽面是nul 或者 被回收了")
            mParam!!.show_card_back_bitmap = mCardBitmap
        }
        if (mParam!!.show_card_right_bitmap == null || mParam!!.show_card_right_bitmap!!.isRecycled) {
            LogUtil.e(">>>>>>>>>>> 头像面是nul 或者 被回收了")
            mParam!!.show_card_right_bitmap=mHeadImageBitmap
        }

        if (mParam!!.show_card_selfie_bitmap == null || mParam!!.show_card_selfie_bitmap!!.isRecycled) {
            LogUtil.e(">>>>>>>>>>> 自拍照是nul 或者 被回收了")
         // Only the selfie fallback is rotated, by -90 degrees. Each call with a missing selfie
         // creates a new rotated bitmap and stores it on the shared param.
         val temps =   RotateImage.rotateBitmap(show_card_selfie_bitmap, -90f)
            mParam!!.show_card_selfie_bitmap=temps
        }

    }

    /**
     * The dictionary callbacks from the interface are not used on this screen, so these bodies
     * stay empty.
     */
    override fun onPeopleSuccess(entity: ApplyInformationDicListEntity) {
    }

    override fun onPeopleFailed() {
    }

    override fun onOccupationSuccess(entity: ApplyInformationDicListEntity) {
    }

    override fun onOccupationFailed() {
    }

    override fun onIndustrySuccess(entity: ApplyInformationDicListEntity) {
    }

    override fun onIndustryFailed() {

    }

    override fun onPhonetypeSuccess(entity: ApplyInformationDicListEntity) {

    }

    override fun onPhonetypeFailed() {
    }

    override fun onResidenceSuccess(entity: ApplyInformationDicListEntity) {
    }

    override fun onResidenceFailed() {

    }

}
