package com.pritator.hlj.base.utils

import android.content.Context
import com.pritator.hlj.base.utils.log.LogUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Keeps Serializable objects in files of the app's private files directory.
 */
object DataCache2LocalFileHelper {

    private const val TAG = "DataCache2LocalFileHelper"

    /** Writes [data] to the file [fileName]; false when there is no context or writing fails. */
    @JvmStatic
    fun serialize2File(context: Context?, data: Any?, fileName: String): Boolean {
        if (context == null) return false
        return try {
            ObjectOutputStream(FileOutputStream(File(context.filesDir, fileName))).use { it.writeObject(data) }
            true
        } catch (e: Exception) {
            LogUtil.e(TAG, e)
            false
        }
    }

    /** The object stored in [fileName], or null when there is none or it cannot be read. */
    @JvmStatic
    fun loadSerializedObject(context: Context?, fileName: String): Any? {
        if (context == null) return null
        val file = File(context.filesDir, fileName)
        if (!file.exists()) return null
        return try {
            FileInputStream(file).use { fis -> ObjectInputStream(fis).use { it.readObject() } }
        } catch (e: Exception) {
            LogUtil.e(TAG, e)
            null
        }
    }

    @JvmStatic
    fun removeFile(context: Context?, fileName: String) {
        if (context == null) return
        File(context.filesDir, fileName).delete()
    }
}
