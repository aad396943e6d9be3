/*
 * Drives two independent requests for a bank outlet screen: one for districts and one for the
 * outlet list near a location. Each query first calls its own cancel method with the same path it
 * then requests. That way a repeated query hands the earlier tag to myCancelTag before starting
 * anew. Failures reach one onRequestFail callback, with code 2 for districts and 3 for outlets,
 * while successes have separate callbacks.
 */
package com.pritator.hlj.insurance.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.insurance.bean.BankOutletEntity
import com.pritator.hlj.insurance.bean.DistrictEntity
import com.pritator.hlj.insurance.bean.param.BankOutletParam
import com.pritator.hlj.insurance.bean.param.DistrictParam

class SocialSecurityPresenter(var bankOutletView: IBankOutletView) {
    //查询获取区域
    fun queryDistrict() {
        // Runs before the new request so the cancel can only reach earlier calls under this tag,
        // never the one started next.
        cancelQueryDistrict()
        // DistrictParam is built with no arguments, so the caller supplies no filter for this
        // query.
        val param = DistrictParam()
        OkGoManager.getInstance().okGoRequestManage("/sisp/iface/comm/getDistinceByParentCode", param, DistrictEntity::class.java, object : OkGoRequestCallback<DistrictEntity>() {
            override fun onSuccess(t: DistrictEntity) {
                bankOutletView.onDistrictSuccess(t)
            }

            override fun onError(throwable: Throwable?) {
                // The code 2 is the view's only sign that the district request failed rather than
                // the outlet request.
                bankOutletView.onRequestFail(2)
            }
        })
    }

    //取消获取区域
    fun cancelQueryDistrict() {
        OkGoManager.getInstance().myCancelTag("/sisp/iface/comm/getDistinceByParentCode")

    }

    //查询获取银行网点列表
    fun queryBankOutletList(longitude: Double, latitude: Double, orgCode: String?, areaCode: String?) {
        // Same cancel-then-request order as queryDistrict, using the getBranch path as the tag.
        cancelBankOutletList()
        // orgCode and areaCode may be null and are passed through as they are, while longitude and
        // latitude are always required.
        val param = BankOutletParam(longitude = longitude, latitude = latitude, orgCode = orgCode, areaCode = areaCode)
        OkGoManager.getInstance().okGoRequestManage("/sisp/iface/comm/getBranch", param, BankOutletEntity::class.java, object : OkGoRequestCallback<BankOutletEntity>() {
            override fun onSuccess(t: BankOutletEntity) {
                bankOutletView.onFilterBankSuccess(t)
            }

            override fun onError(throwable: Throwable?) {
                // Code 3 marks an outlet list failure for onRequestFail.
                bankOutletView.onRequestFail(3)
            }
        })
    }

    //取消获取银行网点列表
    fun cancelBankOutletList() {
        OkGoManager.getInstance().myCancelTag("/sisp/iface/comm/getBranch")


    }
}
