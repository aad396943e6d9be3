/*
 * Receives a MedicalBasicInsuredInfoEntity on success, or a failure call that carries no cause.
 */
package com.pritator.hlj.insurance.mvp

import com.pritator.hlj.insurance.bean.MedicalBasicInsuredInfoEntity

interface IMedicalBasicInsuredInfoView {
    fun onMedicalBasicFail()

    fun onMedicalBasic(entity: MedicalBasicInsuredInfoEntity)
}
