/*
 * Receives a MedicalConsumptionEntity or a bare failure, using the same method names as
 * IMedicalDrugView.
 */
package com.pritator.hlj.insurance.mvp

import com.pritator.hlj.insurance.bean.MedicalConsumptionEntity

interface IMedicalConsumptionView {
    fun onMedicalDrugFail()

    fun onMedicalDrugSuccess(entity: MedicalConsumptionEntity)
}
