/*
 * Insurance certificate reply: data is one PageBean with page number, page size, total count and a
 * list of ListBean records. Each record holds the person's identity, employer and status, then the
 * same five fields for each insurance type: insured time, payment start and end, paid months and
 * treatment flag.
 */
package com.pritator.hlj.insurance.bean

import com.pritator.hlj.base.bean.BaseResultEntity

/**
 * 参保证明
 */
class MedicalInsuredCertificateEnitity : BaseResultEntity() {

    var data: PageBean? = null

    class PageBean {
        /**
         * The three paging numbers read 0 until a reply fills them.
         */
        var pageno: Int = 0
        var pagesize: Int = 0
        var count: Int = 0
        /**
         * Starts as an empty ArrayList rather than null, so a PageBean built without records
         * iterates as empty.
         */
        var data: List<ListBean> = ArrayList()

        /**
         * One certificate; the five groups are maternity (BMI), medical (MI), work-injury (EII),
         * unemployment (LMI) and old-age (RMI) insurance.
         */
        class ListBean {
            var name: String? = null
            var gender: String? = null
            var idNumber: String? = null
            var birthDate: String? = null
            var companyName: String? = null
            var insuredStatus: String? = null
            var personnelStatus: String? = null
            var medicalInsuranceNo: String? = null
            var medicalInsuranceType: String? = null
            // From here the five groups share one pattern, insuredTime, paymentStartTime,
            // paymentEndTime, paymentMonth and treatmentFlag, each followed by the group's suffix.
            var insuredTimeOfBMI: String? = null
            var paymentStartTimeOfBMI: String? = null
            var paymentEndTimeOfBMI: String? = null
            var paymentMonthOfBMI: String? = null
            var treatmentFlagOfBMI: String? = null
            var insuredTimeOfMI: String? = null
            var paymentStartTimeOfMI: String? = null
            var paymentEndTimeOfMI: String? = null
            var paymentMonthOfMI: String? = null
            var treatmentFlagOfMI: String? = null
            var insuredTimeOfEII: String? = null
            var paymentStartTimeOfEII: String? = null
            var paymentEndTimeOfEII: String? = null
            var paymentMonthOfEII: String? = null
            var treatmentFlagOfEII: String? = null
            var insuredTimeOfLMI: String? = null
            var paymentStartTimeOfLMI: String? = null
            var paymentEndTimeOfLMI: String? = null
            var paymentMonthOfLMI: String? = null
            var treatmentFlagOfLMI: String? = null
            var insuredTimeOfRMI: String? = null
            var paymentStartTimeOfRMI: String? = null
            var paymentEndTimeOfRMI: String? = null
            var paymentMonthOfRMI: String? = null
            var treatmentFlagOfRMI: String? = null
            var printTime: String? = null
        }
    }
}
