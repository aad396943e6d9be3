/*
 * Receives bank outlet and district query results, or one shared failure callback that carries an
 * Int code.
 */
package com.pritator.hlj.insurance.mvp

import com.pritator.hlj.insurance.bean.BankOutletEntity
import com.pritator.hlj.insurance.bean.DistrictEntity

interface IBankOutletView {

    fun onRequestFail(what:Int)

    fun onFilterBankSuccess(entity: BankOutletEntity)

    fun onDistrictSuccess(entity: DistrictEntity)
}
