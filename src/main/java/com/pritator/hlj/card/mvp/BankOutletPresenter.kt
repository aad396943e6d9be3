/*
 * Loads the data for the outlet screen: all service banks, the administrative districts, and a
 * paged outlet list. Each query first cancels under its own path, then sends. A success passes the
 * parsed entity to the matching view method. A failure drops the throwable and calls onRequestFail
 * with 1, 2 or 3 to say which query failed. The callbacks read bankOutletView when the reply
 * arrives. Reassigning the field therefore sends replies to requests already running to the new
 * view.
 */
package com.pritator.hlj.card.mvp

import com.pritator.hlj.base.listener.OkGoRequestCallback
import com.pritator.hlj.base.utils.OkGoManager
import com.pritator.hlj.card.bean.BankOutletEntity
import com.pritator.hlj.card.bean.DistrictEntity
import com.pritator.hlj.card.bean.ServiceBankEntity
import com.pritator.hlj.card.bean.param.BankOutletParam
import com.pritator.hlj.card.bean.param.DistrictParam
import com.pritator.hlj.card.bean.param.ServiceBankParam
import com.pritator.hlj.card.common.CardCommon.QUERY_ALL_SERVICE_BANK
import com.pritator.hlj.card.common.CardCommon.QUERY_BANK_OUTLET_LIST
import com.pritator.hlj.card.common.CardCommon.QUERY_DISTRICT

/**
 * @desc 网点列表
 */
class BankOutletPresenter(bankOutletView: IBankOutletView) {

    /**
     * The view receives every callback from the three queries.
     */
    var bankOutletView: IBankOutletView

    init {
        this.bankOutletView = bankOutletView
    }

    /**
     * @desc 获取所有服务网点
     * */
    fun queryServiceBank() {
        // This cancel call uses the same path as the request below, which ties each query to its
        // cancel method.
        cancelServiceBank()
        OkGoManager.getInstance()
                .okGoRequestManage(QUERY_ALL_SERVICE_BANK,
                        ServiceBankParam(),
                        ServiceBankEntity::class.java,
                        object : OkGoRequestCallback<ServiceBankEntity>() {
                            override fun onSuccess(t: ServiceBankEntity) {
                                bankOutletView.onServiceBankSuccess(t)
                            }

                            override fun onError(throwable: Throwable?) {
                                // A code of 1 marks a failed service-bank query.
                                bankOutletView.onRequestFail(1)
                            }
                        })
    }

    /**
     * @desc 取消 获取所有服务网点 任务
     * */
    fun cancelServiceBank() {
        OkGoManager.getInstance().myCancelTag(QUERY_ALL_SERVICE_BANK)
    }

    /**
     * @desc 查询行政规划
     * */
    fun queryDistrict() {
        cancelDistrict()
        OkGoManager.getInstance()
                .okGoRequestManage(QUERY_DISTRICT,
                        DistrictParam(),
                        DistrictEntity::class.java,
                        object : OkGoRequestCallback<DistrictEntity>() {
                            override fun onSuccess(t: DistrictEntity) {
                                bankOutletView.onDistrictSuccess(t)
                            }

                            override fun onError(throwable: Throwable?) {
                                // A code of 2 marks a failed district query.
                                bankOutletView.onRequestFail(2)
                            }
                        })
    }

    /**
     * @desc 取消 查询行政规划 任务
     * */
    fun cancelDistrict() {
        OkGoManager.getInstance().myCancelTag(QUERY_DISTRICT)
    }

    /**
     * @desc 根据 经纬度 或者 行政区域编码 查询网点列表
     * @param pageno 页码
     * @param longitude 经度
     * @param latitude 纬度
     * @param orgCode 业务 编码
     * @param areaCode 行政区域 编码
     * */
    fun queryBankOutletList(pageno: Int, longitude: Double, latitude: Double, orgCode: String?, areaCode: String?) {
        cancelBankOutletList()
        // All five arguments go into the request unchanged, and orgCode and areaCode may be null.
        // The method itself does not choose between coordinates and area code.
        var param = BankOutletParam(pageno = pageno, longitude = longitude, latitude = latitude, orgCode = orgCode,areaCode = areaCode)
        OkGoManager.getInstance()
                .okGoRequestManage(QUERY_BANK_OUTLET_LIST,
                        param,
                        BankOutletEntity::class.java,
                        object : OkGoRequestCallback<BankOutletEntity>() {
                            override fun onSuccess(t: BankOutletEntity) {
                                bankOutletView.onFilterBankSuccess(t)
                            }

                            override fun onError(throwable: Throwable?) {
                                // A code of 3 marks a failed outlet-list query.
                                bankOutletView.onRequestFail(3)
                            }
                        })
    }

    /**
     * @desc 取消 根据 经纬度 或者 行政规划编码 查询网点列表 任务
     * */
    fun cancelBankOutletList() {
        OkGoManager.getInstance().myCancelTag(QUERY_BANK_OUTLET_LIST)
    }

}
