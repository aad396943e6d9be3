/*
 * Wraps a list of district code and name pairs in the shared base result, with both levels marked
 * Serializable.
 */
package com.pritator.hlj.insurance.bean

import com.pritator.hlj.base.bean.BaseResultEntity
import java.io.Serializable

/**
 * 城镇区域
 */
class DistrictEntity : BaseResultEntity(), Serializable {

    var data: List<DistrictBean>? = null


    class DistrictBean : Serializable {
        var areaCode: String? = null
        var areaName: String? = null
    }
}
