/*
 * A class that implements both this and IMedicalDrugView gets a single onMedicalDrugFail shared by
 * the two.
 */
package com.pritator.hlj.insurance.mvp

import com.pritator.hlj.insurance.bean.MedicalHospitalEntity

interface IMedicalHospitalView {
    fun onMedicalDrugFail()

    fun onMedicalDrugSuccess(entity: MedicalHospitalEntity)
}
