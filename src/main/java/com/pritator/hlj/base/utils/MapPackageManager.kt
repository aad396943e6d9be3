package com.pritator.hlj.base.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.pritator.hlj.base.R

/**
 * The map apps that can plan a route, and the route request each one takes.
 */
object MapPackageManager {

    const val BAIDU_MAP = "com.baidu.BaiduMap"
    const val AMAP = "com.autonavi.minimap"
    const val TENCENT_MAP = "com.tencent.map"

    /** Package name and name string of each map app, in the order the picker lists them. */
    @JvmField
    val MAPS = linkedMapOf(BAIDU_MAP to R.string.base_map_baidu, AMAP to R.string.base_map_amap, TENCENT_MAP to R.string.base_map_tencent)

    /**
     * Opens the map app [packageName] with a driving route to [name] at [lat], [lon].
     */
    @JvmStatic
    fun IntentMap(activity: Activity, packageName: String, lon: String, lat: String, name: String) {
        val target = Uri.encode(name)
        val uri = when (packageName) {
            BAIDU_MAP -> "baidumap://map/direction?destination=latlng:$lat,$lon|name:$target&coord_type=gcj02&mode=driving"
            AMAP -> "amapuri://route/plan/?dlat=$lat&dlon=$lon&dname=$target&dev=0&t=0"
            else -> "qqmap://map/routeplan?type=drive&to=$target&tocoord=$lat,$lon"
        }
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName))
    }
}
