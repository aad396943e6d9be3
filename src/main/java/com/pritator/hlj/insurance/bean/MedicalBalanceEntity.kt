/*
 * Carries one account balance, kept as a nullable String, inside the shared base result.
 */
package com.pritator.hlj.insurance.bean

import com.pritator.hlj.base.bean.BaseResultEntity

/**
 * 社会保障卡账户余额
 */
class MedicalBalanceEntity : BaseResultEntity()
{

    var data: BasicInfo? = null


    class BasicInfo
    {

        var grybzhye: String? = null

        //账户余额
    }

}
