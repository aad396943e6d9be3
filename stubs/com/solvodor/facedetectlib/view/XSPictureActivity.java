/*
 * Stand-in for the face library's XSPictureActivity, the base of its demo screens: picks a photo from
 * the album or the camera and hands it to updatePicture.
 */
package com.solvodor.facedetectlib.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

public abstract class XSPictureActivity extends XSActivity {
    private static final int ALBUM = 1, CAMERA = 2;

    protected Bitmap mBitmap;
    protected boolean isSelectedImage = false;

    protected abstract void updatePicture(Bitmap bitmap);

    protected void openAlbum() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), ALBUM);
    }

    protected void openCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == CAMERA && data.getExtras() != null) {
            updatePicture((Bitmap) data.getExtras().get("data"));
        } else if (requestCode == ALBUM && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                updatePicture(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                showAlert("读取照片失败", this, null);
            }
        }
    }
}
