/*
 * Gathers compile-time constants for the insurance screens: four filter string keys, a page size,
 * the request paths that the presenters pass to OkGoManager, and a few absolute page addresses.
 * Each one is a const val, so its value is copied into callers at compile time, and editing it
 * means rebuilding everything that uses it.
 */
package com.pritator.hlj.insurance.common

object InsuranceCommon {

	/**
	 * Each key's value is its own name in lower case, so the values stay unique as long as the
	 * names do.
	 */
	const val FILTER_SELECT = "filter_select"
	const val FILTER_SELECT_STRING_DATA = "filter_select_string_data"
	const val FILTER_LIST_DATA = "filter_list_data"
	const val FILTER_SELECT_DATA = "filter_select_data"

	/**
	 * Shared page size of 20 entries per page.
	 */
	const val PAGE_SIZE = 20

	/**************************************** URL *********************************************/

	//电子凭证信息查询
	const val URL_GET_ELE_CARD_USER_INFO = "/sisp/iface/elecard/getEleCardUserInfo"
	//查询其他证件
	const val URL_OTHER_INSURANCE = "/sisp/iface/elecard/getEleCardInfo"
	//二维码
	const val URL_QR_CODE = "/sisp/iface/elecard/getEleCardInfoByQRCode"
	//城乡居民养老保险个人账户累计信息接口
	const val URL_PENSION_BIRTH_PAYMENT_INFO = "/sisp/iface/rest/getBIPaymentBasicInfo"
	//成长补贴明细
	const val URL_PENSION_BIRTH_Subsidy = "/sisp/iface/rest/getGrowthSubsidy"
	//补贴缴费记录
	const val URL_PENSION_BIRTH_PAYMENT_RECORD = "/sisp/iface/rest/getBIPaymentRecord"
	//待遇发放记录
	const val URL_PENSION_BIRTH_PROVIDES_SALARY = "/sisp/iface/rest/getBITreatmentInfo"
	//城乡居民养老保险个人账户结算信息
	const val URL_PENSION_BIRTH_MEDICAL_ACCOUNTS = "/sisp/iface/rest/getBISettlementInfo"
	//工伤受理与认定情况
	const val URL_PENSION_INJURY_AFFIRM = "/sisp/iface/rest/getPersonalIndustrialInjury"
	//企业个人养老保险缴费情况
	const val URL_PENSION_INJURY_PAYMENT_INFO = "/sisp/iface/rest/getEIIPaymentBasicInfo"


	//企业个人养老保险缴费情况
	const val URL_PENSION_INJURY_PAYMENT_RECORD = "/sisp/iface/rest/getEIIPaymentRecord"
	/**
	 * A relative path like its neighbours; the comment two lines above describes
	 * URL_PENSION_INJURY_PAYMENT_RECORD, not this constant.
	 */
	const val URL_PENSION_INJURY_PROVIDES_SALARY = "/sisp/iface/rest/getAccidentsRecord"
	//企业个人养老保险个人账户结算信息
	const val URL_PENSION_INJURY_MEDICAL_ACCOUNTS = "/sisp/iface/rest/getEIISettlementInfo"
	//工伤医疗費用報銷信息
	const val URL_PENSION_INJURY_MEDICAL_COSTS = "/sisp/iface/rest/getInjuryCureReimbursementInfo"
	/**
	 * An absolute address rather than a relative path, with the same value as
	 * URL_SOCIAL_SECURITY_PAYMENT_DETAILS and URL_BASIC_PENSION_INFORMATION; the three are
	 * separate literals, so editing one leaves the other two unchanged.
	 */
	const val URL_PENSION_CONTRIBUTION = "http://203.0.113.10:86/sisp/agreement/agreement.html"

	//查询公共服务网点
	const val QUERY_BANK_OUTLET_LIST = "/sisp/iface/comm/getBranch"
	//查询行政区域信息
	const val QUERY_DISTRICT = "/sisp/iface/comm/getDistinceByParentCode"
	//查询所有的服务网点
	const val QUERY_ALL_SERVICE_BANK = "/sisp/iface/comm/getAllServiceBlank"

	/**************************************** 医疗保险 *********************************************/
	const val MEDICAL_INFO = "/sisp/gov/notice/getNoticeList"
	//医疗待遇数据
	const val MEDICAL_CONSUMPTION = "/sisp/iface/rest/getMADetail"
	const val MEDICAL_PAYMENT_INFO = "/sisp/iface/rest/getMIPaymentRecord"
	//个人账户信息接口
	const val  MEDICAL_BASIC= "/sisp/iface/rest/getMABasicInfo"
	const val  MEDICAL_DESIGNATE= "/sisp/iface/rest/getDesignatedHospitalInfo"
	const val  MEDICAL_HOSPITAL= "/sisp/iface/rest/getThirdClassDesignatedHospitalInfo"
	//目录清单接口
	const val  MEDICAL_GETDRUGCATALOGINFO= "/sisp/iface/rest/getDrugCatalogInfo"
	/**
	 * MedicalBasicInsuredInfoPresenter uses this as its request path.
	 */
	const val MEdical_BasicInsure = "/sisp/iface/rest/getBasicInsuredInfo"

	//门特待遇接口
	const val MEdical_ExpendReimbursement = "/sisp/iface/rest/findExpendReimbursementList"

	//参保人员证明信息查询接口
	const val MEDICAL_INSUREDCERTIFICATE = "/sisp/iface/rest/getPersonalInsuredCertificate"



	/**
	 * Same absolute address as URL_PENSION_CONTRIBUTION and the next constant.
	 */
	const val URL_SOCIAL_SECURITY_PAYMENT_DETAILS = "http://203.0.113.10:86/sisp/agreement/agreement.html"
	const val URL_BASIC_PENSION_INFORMATION = "http://203.0.113.10:86/sisp/agreement/agreement.html"
}
