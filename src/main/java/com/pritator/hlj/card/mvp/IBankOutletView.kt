/*
 * Receives the three replies from BankOutletPresenter and a shared failure callback, whose code
 * identifies the query.
 */
package com.pritator.hlj.card.mvp

import com.pritator.hlj.card.bean.BankOutletEntity
import com.pritator.hlj.card.bean.DistrictEntity
import com.pritator.hlj.card.bean.ServiceBankEntity

interface IBankOutletView{

    fun onServiceBankSuccess(entity: ServiceBankEntity)

    fun onDistrictSuccess(entity: DistrictEntity)

    fun onFilterBankSuccess(entity: BankOutletEntity)

    /**
     * BankOutletPresenter passes 1 for service banks, 2 for districts and 3 for the outlet list.
     */
    fun onRequestFail(what: Int)
}
