/*
 * Receives a MedicalInsuredCertificateEnitity on success, or a failure notice that carries no
 * cause.
 */
package com.pritator.hlj.insurance.mvp

import com.pritator.hlj.insurance.bean.MedicalInsuredCertificateEnitity

interface IMedicalInsuredCertificateView{
    fun onMedicalBasicFail()

    fun onMedicalBasic(entity: MedicalInsuredCertificateEnitity)
}
