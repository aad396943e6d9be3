/*
 * Receives a MedicalExpendReimbursementEnitity on success, or a failure notice; neither callback
 * carries the request's inputs.
 */
package com.pritator.hlj.insurance.mvp

import com.pritator.hlj.insurance.bean.MedicalExpendReimbursementEnitity

interface IMedicalExpendReimbursementView {
    fun onMedicalBasicFail()

    fun onMedicalBasic(entity: MedicalExpendReimbursementEnitity)
}
