package com.pritator.hlj.base.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import com.pritator.hlj.base.R
import com.pritator.hlj.base.bean.MapIntentEntity
import com.pritator.hlj.card.ui.FilterItemActivity
import java.util.ArrayList

/**
 * Hands a destination to a map app the device holds.
 */
object PackgeTools {

    /**
     * Lists the installed map apps in FilterItemActivity (mode 3, request 0x102); the caller keeps
     * [name], [lat] and [lon] and routes with MapPackageManager once an app is picked. With no
     * map app installed it says so.
     */
    @JvmStatic
    fun intentmap(activity: Activity, name: String, lat: String, lon: String, view: View) {
        val maps = ArrayList<MapIntentEntity>()
        for ((packageName, label) in MapPackageManager.MAPS) {
            if (isInstalled(activity, packageName)) {
                maps.add(MapIntentEntity(activity.getString(label), packageName))
            }
        }
        if (maps.isEmpty()) {
            ToastUtils.showGravityShortToast(activity, activity.getString(R.string.base_no_map_app))
            return
        }
        val intent = Intent(activity, FilterItemActivity::class.java)
        intent.putExtra("filter_select", 3)
        intent.putExtra("filter_list_data", maps)
        activity.startActivityForResult(intent, 0x102)
    }

    private fun isInstalled(activity: Activity, packageName: String): Boolean {
        return try {
            activity.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
