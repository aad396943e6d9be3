/*
 * Takes one side of the ID card: take_id_source 1 is the emblem side, 2 the portrait side. The
 * picture comes from the device's camera, goes to the app object, and this screen finishes with
 * the side as its result code, which TakeIdCardPicActivity reads.
 */
package com.pritator.hlj.register.ui.id_card

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.pritator.hlj.base.JinLinApp
import com.pritator.hlj.base.widget.TitleBar
import com.pritator.hlj.register.R
import com.pritator.hlj.register.ui.base.MyBaseActivity
import com.pritator.hlj.register.util.constant.Constants

class TakeIdCardActivity : MyBaseActivity() {

    private var takeIdSource = Constants.SOURCE_ID_POSITIVE

    override fun getLayoutId(): Int {
        return R.layout.activity_register_take_photo
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle(R.string.register_upload_id_card_pic)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        takeIdSource = intent.getIntExtra(Constants.TAKE_ID_SOURCE, Constants.SOURCE_ID_POSITIVE)
        findViewById<TextView>(R.id.tv_take_photo_tip).text = if (takeIdSource == Constants.SOURCE_ID_POSITIVE) "请将身份证国徽面置于框内拍摄" else "请将身份证人像面置于框内拍摄"
    }

    fun takePhoto(view: View) {
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picture = data?.extras?.get("data") as Bitmap?
        if (requestCode == 1 && resultCode == RESULT_OK && picture != null) {
            JinLinApp.getInstance().setInsertPicture(picture)
            setResult(takeIdSource)
            finish()
        }
    }
}
