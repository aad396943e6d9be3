package com.pritator.hlj.base.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * The installed app version and the bookkeeping of the version recorded in DBFunctionUtil.
 */
object VersionUtil {

    @JvmStatic
    fun getVersionName(context: Context): String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /**
     * Compares the version recorded on an earlier start with the installed one; after an update
     * the installed version is recorded. Returns a negative number, zero or a positive number
     * when [recordedVersion] is older than, equal to or newer than the installed version.
     */
    @JvmStatic
    fun compareVersionName(recordedVersion: String, context: Context): Int {
        val currentVersion = getVersionName(context) ?: return 0
        val result = compare(recordedVersion, currentVersion)
        if (result != 0) {
            DBFunctionUtil.saveCurrentVersion()
        }
        return result
    }

    private fun compare(first: String, second: String): Int {
        val firstParts = first.split(".")
        val secondParts = second.split(".")
        for (index in 0 until maxOf(firstParts.size, secondParts.size)) {
            val firstPart = firstParts.getOrNull(index)?.trim() ?: "0"
            val secondPart = secondParts.getOrNull(index)?.trim() ?: "0"
            val firstNumber = firstPart.toIntOrNull()
            val secondNumber = secondPart.toIntOrNull()
            val result = if (firstNumber != null && secondNumber != null) {
                firstNumber.compareTo(secondNumber)
            } else {
                firstPart.compareTo(secondPart)
            }
            if (result != 0) return result
        }
        return 0
    }
}
