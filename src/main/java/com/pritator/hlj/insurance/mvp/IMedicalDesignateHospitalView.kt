/*
 * Receives a MedicalDesignateHospitalEntity on success, or a failure notice that passes no error
 * details along.
 */
package com.pritator.hlj.insurance.mvp

import com.pritator.hlj.insurance.bean.MedicalDesignateHospitalEntity

interface IMedicalDesignateHospitalView{
    fun onMedicalDesignateHospitalFail()

    fun onMedicalDesignateHospitalSuccess(entity: MedicalDesignateHospitalEntity)
}
