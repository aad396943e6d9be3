package com.pritator.hlj.base.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Run-time permission requests.
 */
object PermissionsUtils {

    @JvmField
    val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

    @JvmField
    val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** True where permissions are granted at run time (Android 6 and later). */
    @JvmStatic
    fun isRequestPermission(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /**
     * True when [permissions] are all granted already. Otherwise asks for the missing ones with
     * [requestCode] (the answer comes to the activity's onRequestPermissionsResult) and returns false.
     */
    @JvmStatic
    fun startRequestPermission(activity: Activity, permissions: Array<String>, requestCode: Int): Boolean {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) return true
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
        return false
    }

    /** True when the answer to a request granted every permission asked for. */
    @JvmStatic
    fun requestPermissionResult(activity: Activity, permissions: Array<out String>, grantResults: IntArray): Boolean {
        if (permissions.isEmpty() || grantResults.isEmpty()) return false
        return grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    }
}
