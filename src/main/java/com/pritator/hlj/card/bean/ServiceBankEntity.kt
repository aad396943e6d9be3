/*
 * Result entity whose data list holds banks, each an orgCode paired with a name; the list is null
 * by default.
 */
package com.pritator.hlj.card.bean

import com.pritator.hlj.base.bean.BaseResultEntity

import java.io.Serializable

class ServiceBankEntity : BaseResultEntity(), Serializable{
    var data: MutableList<BankBean>? = null

    class BankBean : Serializable{
        var orgCode: String? = null
        var name: String? = null
    }
}
