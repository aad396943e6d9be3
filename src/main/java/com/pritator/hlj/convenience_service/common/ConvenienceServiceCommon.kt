/*
 * Gathers the weather request path and the page addresses that the web-view screens open. The
 * weather entry is a path rather than a full address, and WeatherActivity also uses it as the tag
 * for cancelling the request. The other entries are returned from getWebUrl overrides and loaded
 * as they stand.
 */
package com.pritator.hlj.convenience_service.common

object ConvenienceServiceCommon {

    //天气预报
    const val URL_GET_WEATHER = "/Integration_jl/common/getWeather"

    //电子证照
    const val URL_ELECTRONIC_CARD = "http://203.0.113.10:86/sisp/electrcarduse/electrcarduse.html"
    //政务导航
    const val URL_E_GOVERNMENT_NAVIGATION = "http://203.0.113.10:86/sisp/governnavi/governnavi.html"
    //美食
    const val URL_FINE_FOOD = "https://jilin.cncn.com/meishi/"
    //旅游指南
    const val URL_TRAVEL_GUIDE = "https://jilin.cncn.com/jingdian/"
    // 旅游交通路线
    const val URL_TRAVEL_TRANSPORT_LINE = "http://bus.mapbar.com/jilin/"
    // 智慧农旅
    const val URL_TRAVEL_FARMERS = "https://www.e-smnh.com/"



    /**************  政务网站 ****************/
    const val URL_MUNICIPAL_GOVERNMENT = "http://www.jlcity.gov.cn/"
    const val URL_BUREAU_OF_FINANCE = "http://czj.jlcity.gov.cn/"
    const val URL_TOURISM_AFFAIRS = "http://lyj.jlcity.gov.cn/"
    const val URL_FAMILY_PLANNING_COMMISSION = "http://wjw.jlcity.gov.cn/"
    const val URL_EDUCATION_BUREAU = "http://edu.jlcity.gov.cn/"
    const val URL_SOCIAL_SECURITY_BUREAU = "http://rsj.jlcity.gov.cn/"
    const val URL_CIVIL_AFFAIRS_BUREAU = "http://mzj.jlcity.gov.cn/"
    const val URL_ACCUMULATION_FUND = "http://www.jlgjj.gov.cn/"




}
