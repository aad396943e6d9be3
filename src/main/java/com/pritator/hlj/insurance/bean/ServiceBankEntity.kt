/*
 * Models a Serializable BaseResultEntity carrying a nullable list of BankBean entries, each an
 * orgCode and name.
 */
package com.pritator.hlj.insurance.bean

import com.pritator.hlj.base.bean.BaseResultEntity
import java.io.Serializable

class ServiceBankEntity : BaseResultEntity(), Serializable {
    var data: List<BankBean>? = null

    class BankBean : Serializable {
        var orgCode: String? = null
        var name: String? = null
    }
}
