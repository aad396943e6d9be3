package com.pritator.hlj.mine.utils

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import java.io.File
import java.io.IOException

/**
 * 头像：拍照、从相册选择、裁剪
 *
 * Results come back to the activity's onActivityResult: 0 after the camera, 1 after the gallery,
 * and the request code passed to cropImageUri after cropping. Permission requests use 1 (camera)
 * and 2 (gallery), so the activity can retry the same action once permission is granted. The
 * camera and the crop both write to mImageFile, which is where the cropped picture is read back.
 */
class TakePhotoUtils private constructor() {

    companion object {
        val instance: TakePhotoUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TakePhotoUtils() }

        const val REQUEST_TAKE_PHOTO = 0
        const val REQUEST_PICK_PHOTO = 1
        const val PERMISSION_TAKE_PHOTO = 1
        const val PERMISSION_PICK_PHOTO = 2

        private const val TAG = "TakePhotoUtils"
    }

    /**
     * 拍照和裁剪结果保存的文件
     */
    var mImageFile: File = File("")

    /**
     * 打开相机拍照
     */
    fun takePhoto(activity: Activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), PERMISSION_TAKE_PHOTO)
            return
        }
        if (!createImageFile(activity)) {
            return
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getShareUri(activity, mImageFile))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startForResult(activity, intent, REQUEST_TAKE_PHOTO)
    }

    /**
     * 从相册选择
     */
    fun pickPhoto(activity: Activity) {
        // Android 13 and later give gallery access through the picker itself.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
            && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), PERMISSION_PICK_PHOTO)
            return
        }
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startForResult(activity, intent, REQUEST_PICK_PHOTO)
    }

    /**
     * 裁剪图片，结果写入 mImageFile
     *
     * @param uri 要裁剪的图片，file 或 content 形式
     * @param outputX 输出宽度
     * @param outputY 输出高度
     * @param requestCode 裁剪结果的请求码
     */
    fun cropImageUri(activity: Activity, uri: Uri, outputX: Int, outputY: Int, requestCode: Int) {
        // A file Uri may not leave the app, so it is shared through the file provider.
        val input = if (uri.scheme == "file" && uri.path != null) getShareUri(activity, File(uri.path!!)) else uri
        // The camera picture is cropped onto itself; a gallery picture needs a file to crop to.
        if (mImageFile.path.isEmpty() && !createImageFile(activity)) {
            return
        }
        val output = getShareUri(activity, mImageFile)
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(input, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", outputX)
        intent.putExtra("aspectY", outputY)
        intent.putExtra("outputX", outputX)
        intent.putExtra("outputY", outputY)
        intent.putExtra("scale", true)
        intent.putExtra("return-data", false)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("noFaceDetection", true)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // The crop screen must be allowed to write the output as well as read the input.
        for (resolveInfo in activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            activity.grantUriPermission(resolveInfo.activityInfo.packageName, output,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        startForResult(activity, intent, requestCode)
    }

    /**
     * 读取图片
     *
     * @return 读取失败时为 null
     */
    fun decodeUriAsBitmap(context: Context, uri: Uri): Bitmap? {
        return try {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            Log.e(TAG, "decodeUriAsBitmap", e)
            null
        } catch (e: SecurityException) {
            Log.e(TAG, "decodeUriAsBitmap", e)
            null
        }
    }

    /**
     * 新建保存头像的文件
     */
    private fun createImageFile(context: Context): Boolean {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "Pictures")
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create $dir")
            return false
        }
        mImageFile = File(dir, "avatar_${System.currentTimeMillis()}.jpg")
        return true
    }

    private fun getShareUri(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }

    private fun startForResult(activity: Activity, intent: Intent, requestCode: Int) {
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "no activity for ${intent.action}", e)
        }
    }
}
