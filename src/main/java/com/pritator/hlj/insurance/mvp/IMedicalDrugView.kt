/*
 * Receives a MedicalDrugEntity on success, or a failure notice with no details.
 */
package com.pritator.hlj.insurance.mvp

import com.pritator.hlj.insurance.bean.MedicalDrugEntity

interface IMedicalDrugView {
    fun onMedicalDrugFail()

    fun onMedicalDrugSuccess(entity: MedicalDrugEntity)
}
