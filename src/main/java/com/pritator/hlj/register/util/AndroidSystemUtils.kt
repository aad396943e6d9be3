package com.pritator.hlj.register.util

import android.os.Build

object AndroidSystemUtils {

    /** Whether the system is Meizu's Flyme, whose cameras turn their pictures the other way. */
    @JvmStatic
    fun isMeizuFlymeOS(): Boolean = Build.DISPLAY?.contains("Flyme", ignoreCase = true) == true
}
