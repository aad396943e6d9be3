/*
 * Reports whether a path names an existing file or directory; a null path gives false.
 */
package com.pritator.hlj.register.util

import java.io.File

object MyFileUtil {

    @JvmStatic
    fun isFileExists(path: String?): Boolean = path != null && File(path).exists()
}
