/*
 * Loads the dictionary lists for the second card-application form and submits the application,
 * reporting every outcome to one IApplyCardInfomationNextView. All five dictionary methods send
 * the same request shape to the same endpoint: a DicListParam holding only groupId. They differ
 * only in which view callbacks they call, so a returned list is routed by the method the caller
 * picked, not by anything in the response. The two application methods post to the same applyCard
 * endpoint, the second with three more guardian fields, and they share one pair of success and
 * failure callbacks. None of the methods keeps state between calls.
 */
package com.pritator.hlj.register.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.register.bean.ApplyCardSendEntity
import com.pritator.hlj.register.bean.ApplyInformationDicListEntity
import com.pritator.hlj.register.bean.param.ApplyCardSendBelow16Param
import com.pritator.hlj.register.bean.param.ApplyCardSendParam
import com.pritator.hlj.register.bean.param.DicListParam

/**
 * applyCardView is a public var, and every callback reads it when the response arrives, so a
 * caller that swaps the view sends later results to the new one.
 */
class ApplyCardNextPresenter(var applyCardView: IApplyCardInfomationNextView) {
    //人员类别
    fun GetPeopleType(groupId: String){
        // The groupId alone selects which dictionary the server returns; if a caller passes the
        // wrong group here, that list still arrives at onPeopleSuccess.
        OkGoManager.getInstance().okGoRequestManage(
                "/sisp/iface/comm/getAllDictionary",
                DicListParam(
                        groupId = groupId
                ),
                ApplyInformationDicListEntity::class.java,
                object : OkGoRequestCallback<ApplyInformationDicListEntity>() {
                    // t is the parsed response body; it is passed on as is, with nothing in it
                    // checked.
                    override fun onSuccess(t: ApplyInformationDicListEntity) {
                        applyCardView.onPeopleSuccess(t)
                    }

                    // Failure passes no details on; the throwable, possibly null, is discarded.
                    override fun onError(throwable: Throwable?) {
                        applyCardView.onPeopleFailed()
                    }
                }
        )
    }
    //居住地类别
    fun ResidenceType(groupId: String){
        // This is the same request as GetPeopleType, and only the callbacks differ, so a residence
        // list and a people list requested together each reach their own view method.
        OkGoManager.getInstance().okGoRequestManage(
                "/sisp/iface/comm/getAllDictionary",
                DicListParam(
                        groupId = groupId
                ),
                ApplyInformationDicListEntity::class.java,
                object : OkGoRequestCallback<ApplyInformationDicListEntity>() {
                    override fun onSuccess(t: ApplyInformationDicListEntity) {
                        applyCardView.onResidenceSuccess(t)
                    }

                    // A failure for one dictionary does not affect the others, because each
                    // request has its own callback object.
                    override fun onError(throwable: Throwable?) {
                        applyCardView.onResidenceFailed()
                    }
                }
        )
    }
    //手机类型
    fun PhoneTypeType(groupId: String){
        // Same request again, routed to the phone-type callbacks.
        OkGoManager.getInstance().okGoRequestManage(
                "/sisp/iface/comm/getAllDictionary",
                DicListParam(
                        groupId = groupId
                ),
                ApplyInformationDicListEntity::class.java,
                object : OkGoRequestCallback<ApplyInformationDicListEntity>() {
                    override fun onSuccess(t: ApplyInformationDicListEntity) {
                        applyCardView.onPhonetypeSuccess(t)
                    }

                    // As with every dictionary method here, the error cause is not passed to the
                    // view.
                    override fun onError(throwable: Throwable?) {
                        applyCardView.onPhonetypeFailed()
                    }
                }
        )
    }
    //行业
    fun industry(groupId: String){
        // Same request, routed to the industry callbacks.
        OkGoManager.getInstance().okGoRequestManage(
                "/sisp/iface/comm/getAllDictionary",
                DicListParam(
                        groupId = groupId
                ),
                ApplyInformationDicListEntity::class.java,
                object : OkGoRequestCallback<ApplyInformationDicListEntity>() {
                    override fun onSuccess(t: ApplyInformationDicListEntity) {
                        applyCardView.onIndustrySuccess(t)
                    }

                    override fun onError(throwable: Throwable?) {
                        applyCardView.onIndustryFailed()
                    }
                }
        )
    }
    //职业
    fun Occupation(groupId: String){
        // Same request, routed to the occupation callbacks.
        OkGoManager.getInstance().okGoRequestManage(
                "/sisp/iface/comm/getAllDictionary",
                DicListParam(
                        groupId = groupId
                ),
                ApplyInformationDicListEntity::class.java,
                object : OkGoRequestCallback<ApplyInformationDicListEntity>() {
                    override fun onSuccess(t: ApplyInformationDicListEntity) {
                        applyCardView.onOccupationSuccess(t)
                    }

                    // The view gets no retry hook; calling Occupation again sends a fresh request.
                    override fun onError(throwable: Throwable?) {
                        applyCardView.onOccupationFailed()
                    }
                }
        )
    }
    //申领
    fun ApplyCardSend(nationality: String,birthday: String,sex: String,sfzh: String,xm: String,nation: String
                      ,certType: String,certValidity: String,mobile: String,address: String,domicile: String,xl: String,certIssuing_org: String,
                      photoBuzId: String,accountProties: String,picupId: String,picdownId: String,
                      medicalInsuranceType: String,city: String,country: String,serviceBank: String,serviceNetwork: String
    ){
        // Adult application; each parameter fills the request field of its name. Any failure
        // reaches the view only as onApplyCardFailed, without the cause.
        OkGoManager.getInstance().okGoRequestManage(
                "/applycard-service/card/applyCard",
                ApplyCardSendParam(
                        sfzh = sfzh,//身份证号
                        xm = xm,//姓名
                        sex = sex,//性别
                        nationality = nationality ,//国籍
                        nation = nation,//民族
                        xl = xl,//学历
                        certType = certType,//证件类型
                        accountProties = accountProties,//户口性质
                        certValidity = certValidity,//证件有效期
                        birthday = birthday,
                        mobile = mobile,//手机号码
                        certIssuing_org = certIssuing_org,//签发机关
                        medicalInsuranceType = medicalInsuranceType,//人员类型
                        city = city,
                        county = country,//区域
                        serviceBank = serviceBank,//服务银行
                        serviceNetwork = serviceNetwork,//服务网点
                        address = address,
                        domicile = domicile,
                        photoBuzId = photoBuzId,//照片busid
                        picupId = picupId,//照片正面
                        picdownId = picdownId//照片反面
                        ),
                ApplyCardSendEntity::class.java,
                object : OkGoRequestCallback<ApplyCardSendEntity>() {
                    // The ApplyCardSendEntity is handed over unchanged, and no field of it is
                    // checked here, so any response that parses counts as success at this level.
                    override fun onSuccess(t: ApplyCardSendEntity) {
                        applyCardView.onApplyCardSendSuccess(t)
                    }

                    // This is the same failure callback as the under-16 path, so the view cannot
                    // tell from the callback which kind of application failed.
                    override fun onError(throwable: Throwable?) {
                        applyCardView.onApplyCardFailed()
                    }
                }
        )
    }
    //未成年申领
    fun ApplyCardSendBelow16(nationality: String,birthday: String,sex: String,sfzh: String,xm: String,nation: String
                      ,certType: String,certValidity: String,mobile: String,address: String,domicile: String,xl: String,certIssuing_org: String,
                      photoBuzId: String,accountProties: String,picupId: String,picdownId: String,
                      medicalInsuranceType: String,city: String,country: String,serviceBank: String,serviceNetwork: String,
                             guardianMobile:String,guardianName:String,guardianSfzh:String){
        // Minor application: this uses the same endpoint as ApplyCardSend, with guardianMobile,
        // guardianName and guardianSfzh added to the body. As in ApplyCardSend, the country
        // argument is sent as the county field, so callers pass the district value under country.
        OkGoManager.getInstance().okGoRequestManage(
                "/applycard-service/card/applyCard",
                ApplyCardSendBelow16Param(
                        sfzh = sfzh,//身份证号
                        xm = xm,//姓名
                        sex = sex,//性别
                        nationality = nationality ,//国籍
                        nation = nation,//民族
                        xl = xl,//学历
                        certType = certType,//证件类型
                        accountProties = accountProties,//户口性质
                        certValidity = certValidity,//证件有效期
                        birthday = birthday,
                        mobile = mobile,//手机号码
                        guardianMobile = guardianMobile,
                        guardianName = guardianName,
                        guardianSfzh = guardianSfzh,
                        certIssuing_org = certIssuing_org,//签发机关
                        medicalInsuranceType = medicalInsuranceType,//人员类型
                        city = city,
                        county = country,//区域
                        serviceBank = serviceBank,//服务银行
                        serviceNetwork = serviceNetwork,//服务网点
                        address = address,
                        domicile = domicile,
                        photoBuzId = photoBuzId,//照片busid
                        picupId = picupId,//照片正面
                        picdownId = picdownId//照片反面
                       ),
                ApplyCardSendEntity::class.java,
                object : OkGoRequestCallback<ApplyCardSendEntity>() {
                    // This shares onApplyCardSendSuccess with the adult path, so the view receives
                    // the same entity type either way.
                    override fun onSuccess(t: ApplyCardSendEntity) {
                        applyCardView.onApplyCardSendSuccess(t)
                    }

                    // Errors from either application method end here with no cause attached.
                    override fun onError(throwable: Throwable?) {
                        applyCardView.onApplyCardFailed()
                    }
                }
        )
    }
}
