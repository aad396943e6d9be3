/*
 * Takes the applicant's photo with the device's camera, keeps it in a file and opens
 * PhotoConfirmActivity with the file's path ("apa") and the camera used ("cameraposition", 1 for the
 * front camera). isThis tells the confirm screen whether its photo came from here or from the album.
 */
package com.pritator.hlj.register.ui.ceritification

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.register.R
import com.pritator.hlj.register.ui.apply.PhotoConfirmActivity
import com.pritator.hlj.register.ui.base.MyBaseActivity
import java.io.File
import java.io.FileOutputStream

class TakePhotoActivity : MyBaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_register_take_photo
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.photo_standard)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tv_take_photo_tip).text = "请正对镜头，露出五官"
    }

    fun takePhoto(view: View) {
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra("android.intent.extras.CAMERA_FACING", 1), 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picture = data?.extras?.get("data") as Bitmap?
        if (requestCode == 1 && resultCode == RESULT_OK && picture != null) {
            val file = File(cacheDir, "apply_photo.jpg")
            FileOutputStream(file).use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            val intent = Intent(this, PhotoConfirmActivity::class.java)
            intent.putExtra("apa", file.absolutePath)
            intent.putExtra("cameraposition", 1)
            startActivity(intent)
            finish()
        }
    }

    companion object {
        private var fromCamera = false

        @JvmStatic
        fun isThis(): Boolean = fromCamera

        @JvmStatic
        fun setThis(fromCamera: Boolean) {
            this.fromCamera = fromCamera
        }
    }
}
