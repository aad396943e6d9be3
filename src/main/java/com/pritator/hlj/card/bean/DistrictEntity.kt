/*
 * Result entity whose data list holds districts, each an areaCode with an areaName; the list is
 * null by default.
 */
package com.pritator.hlj.card.bean

import com.pritator.hlj.base.bean.BaseResultEntity

import java.io.Serializable

class DistrictEntity : BaseResultEntity(), Serializable {
    var data: MutableList<DistrictBean>? = null

    class DistrictBean : Serializable {
        var areaCode: String? = null
        var areaName: String? = null
    }
}
