/*
 * Receives a MedicalBalanceEntity on success, or a failure call with no error details.
 */
package com.pritator.hlj.insurance.mvp

import com.pritator.hlj.insurance.bean.MedicalBalanceEntity

interface IMedicalBalanceView {
    fun onMedicalBasicFail()

    fun onMedicalBasic(entity: MedicalBalanceEntity)
}
