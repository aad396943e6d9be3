/*
 * Keeps one current image for each of three slots: the SFZ portrait side, the SFZ emblem side and
 * the selfie. Each slot is a file path held in a singleton field. The two SFZ savers write the
 * bitmap as a timestamped PNG under the app's external ApplyPreview directory, delete the file at
 * the previous path and then store the new path. The selfie setter only records a path written
 * elsewhere. Getters decode whatever file the current path names, giving null when it is missing.
 */
package com.pritator.hlj.register.builder

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.register.util.LogUtil

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

// 预览需要的图片放到一个类里方便处理
object ApplyPreviewBuilder {
    // 身份证上的头像
    private var lastPicSFZPeoplePath = ""                 // 最近保存到本地的 身份证上的头像 路径

    // 身份证上的国徽
    private var lastPicSFZNationalPath = ""               // 最近保存到本地的 身份证上的国徽 路径

    // 自拍照
    private var lastPicPeoplePath = ""                     // 最近保存的 自拍照 路径

    /**
     * 保存 SFZ 人像面的图片
     */
    fun savePicSFZPeople(bitmap: Bitmap?) {
        // A null bitmap leaves both the stored path and the old file untouched.
        if (bitmap == null) {
            return
        }
        val path = saveImage(bitmap)
        // The old file is removed only after the new one is written, while the field still holds
        // the previous path; the initial blank value is skipped by deleteImageByFilePath.
        deleteImageByFilePath(lastPicSFZPeoplePath)
        LogUtil.e(">>>>>>>>>>> 人像面  保存到本地的路径:${path}")
        lastPicSFZPeoplePath = path
    }

    /**
     * 保存 SFZ 国徽面的图片
     */
    fun savePicSFZNational(bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
        val path = saveImage(bitmap)
        deleteImageByFilePath(lastPicSFZNationalPath)
        LogUtil.e(">>>>>>>>>>> 国徽面  保存到本地的路径:${path}")
        lastPicSFZNationalPath = path
    }

    /**
     * 保存 自拍照
     */
    fun setPicPeopleP(path: String?) {
        // Unlike the SFZ savers, nothing is written here: the given path is stored as is, after
        // the previous selfie file is deleted.
        if (path == null) {
            return
        } else {
            deleteImageByFilePath(lastPicPeoplePath)
            lastPicPeoplePath = path
            LogUtil.e(">>>>>>>>>>> 自拍照保存路径: ${lastPicPeoplePath}")
        }
    }


    /**
     * 取 SFZ 人像面的图片
     */
    fun getSFZPeopleBitmap(): Bitmap? {
        // Decodes on every call rather than caching, so the result reflects the file currently on
        // disk.
        return getBitmapByFilePathWithName(lastPicSFZPeoplePath)
    }

    /**
     * 取 SFZ 国徽面的图片
     */
    fun getSFZNationalBitmap(): Bitmap? {
        return getBitmapByFilePathWithName(lastPicSFZNationalPath)
    }

    /**
     * 取 自拍照
     */
    fun getPicPeoplePBitmap(): Bitmap? {
        return getBitmapByFilePathWithName(lastPicPeoplePath)
    }

    /**
     * 根据文件名获取图片
     *
     * @param fileName 保存的文件名
     */
    private fun getBitmapByFileName1(fileName: String?): Bitmap? {
        if (fileName != null) {
            return getBitmapByFileName2(fileName)
        }
        return null
    }

    /**
     * 根据文件名获取图片
     *
     * @param fileName 保存的文件名
     */
    private fun getBitmapByFileName2(fileName: String): Bitmap? {
        // Resolves a bare file name against the ApplyPreview directory, whereas
        // getBitmapByFilePathWithName takes a full path.
        val filePathWithName = "${getFilePath()}${File.separator}$fileName"
        val file = File(filePathWithName)
        return if (file.exists()) {
            BitmapFactory.decodeFile(file.toString())
        } else {
            null
        }
    }

    /**
     * 根据文件路径获取图片
     * @param filePathWithName 文件路径
     */
    private fun getBitmapByFilePathWithName(filePathWithName: String): Bitmap? {
        val file = File(filePathWithName)
        return if (file.exists()) {
            BitmapFactory.decodeFile(file.toString())
        } else {
            null
        }
    }

    /**
     * 保存文件到本地，返回 绝对路径
     *
     * @param bitmap 需要保存的图片
     */
    private fun saveImage(bitmap: Bitmap): String {
        // The name is built from the current time in milliseconds, as Pic_<millis>.png, so
        // successive saves get distinct files unless they fall in the same millisecond.
        val fileName = "Pic_${System.currentTimeMillis()}.png"
        val filePathWithName = "${getFilePath()}${File.separator}$fileName"
        val file = File(filePathWithName)
        if (file.exists()) {
            file.delete()
        }

        // Write errors are only logged, and the absolute path is returned whether or not a file
        // was written.
        try {
            val fileOutputStream = FileOutputStream(file)
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: FileNotFoundException) {
            LogUtil.e(">>>>>>>>>>>>>  FileNotFoundException ApplyPreviewBuilder")
            LogUtil.e(e)
        } catch (e: IOException) {
            LogUtil.e(">>>>>>>>>>>>>  IOException ApplyPreviewBuilder")
            LogUtil.e(e)
        }
        return file.absolutePath
    }


    /**
     * 删除本地的文件
     * @param fileName 文件名
     */
    private fun deleteImageByFileName(fileName: String?) {
        if (fileName != null) {
            val filePathWithName = "${getFilePath()}${File.separator}$fileName"
            val file = File(filePathWithName)
            try {
                if (file.exists()) {
                    file.delete()
                    LogUtil.e(">>>>>>>>>>>>>  ${file} 文件已经删除1")
                }
            } catch (e: java.lang.Exception) {
                LogUtil.e(">>>>>>>>>>>>>   Exception ApplyPreviewBuilder")
                LogUtil.e(e)
            }
        }
    }

    /**
     * 删除本地的文件
     * @param filePathWithName 路径
     */
    private fun deleteImageByFilePath(filePathWithName: String?) {
        // Null or blank paths, such as a slot that has never been filled, are ignored.
        if (filePathWithName == null || filePathWithName.isBlank()) {
            return
        }

        val file = File(filePathWithName)
        try {
            if (file.exists()) {
                file.delete()
                LogUtil.e(">>>>>>>>>>>>>  ${file} 文件已经删除2")
            }
        } catch (e: java.lang.Exception) {
            LogUtil.e(">>>>>>>>>>>>>   Exception ApplyPreviewBuilder")
            LogUtil.e(e)
        }
    }

    /**
     * 获取保存文件的路径
     */
    private fun getFilePath(): String {
        // Requires JinLinApp.context to be set, because the !! throws otherwise; the files live in
        // the app-specific external directory named ApplyPreview.
        return JinLinApp.context!!.getExternalFilesDir("ApplyPreview").absolutePath
    }


    /**
     * 删除身份证图片
     */
    fun deleteSFZImage() {
        // The path fields keep their values, so once these files are gone the SFZ getters return
        // null until a new save.
        deleteImageByFilePath(lastPicSFZPeoplePath)
        deleteImageByFilePath(lastPicSFZNationalPath)
    }

}
