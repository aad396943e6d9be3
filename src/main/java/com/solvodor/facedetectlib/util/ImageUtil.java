/*
 * Converts, resizes and crops Android bitmaps for face work. Raw camera byte frames become ARGB
 * bitmaps, bitmaps go to and from encoded bytes, and checkBitmapSize shrinks any bitmap whose
 * longer side exceeds a limit. optimizeBitmmap ties these together: it shrinks tall images, hands
 * the pixels to CRFaceV4 through getFaceInBitMap, and crops around the last face with positive
 * width, padded by a sixth of the face size on each side.
 */
package com.solvodor.facedetectlib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.lanmetro.libface.CRFaceV4;
import com.solvodor.facedetectlib.model.FaceRect;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class ImageUtil
{
    private static  String TAG = "ImageUtil";

    /**
     * Rotates by the given degrees into a new bitmap; createBitmap sizes the result to the rotated
     * bounds, so 90 or 270 degrees swap width and height, and filtering is off so pixels are not
     * smoothed.
     */
    public static Bitmap getRotateBitmap(Bitmap paramBitmap, float paramFloat)
    {
        Matrix localMatrix = new Matrix();
        localMatrix.postRotate(paramFloat);
        return Bitmap.createBitmap(paramBitmap, 0, 0, paramBitmap.getWidth(), paramBitmap.getHeight(), localMatrix, false);
    }

    /**
     * Expects width*height luma bytes followed by interleaved chroma, V then U, one pair per 2x2
     * block; a shorter array throws ArrayIndexOutOfBoundsException. For width 4 and height 2,
     * pixel i=1, j=3 reads luma at 7 and V, U at 10 and 11, because i/2 is row 0 and j&0xFFFFFFFE
     * rounds 3 down to 2.
     */
    public static Bitmap rawByteArray2RGBABitmap2(byte[] rawImage, int width, int height)
    {
        int[] rgba = new int[width * height];
        for (int i = 0; i < height; i++)
        for (int j = 0; j < width; j++)
        {
            int y = (0xFF & rawImage[(i * width + j)]);
            int v = (0xFF & rawImage[(width * height + i/2 * width + (j & 0xFFFFFFFE) + 0)]);
            int u = (0xFF & rawImage[(width * height + i/2 * width + (j & 0xFFFFFFFE) + 1)]);
            // Luma below 16 is raised to 16 so the scaled luma term never goes negative; each
            // channel is then clamped to 0..255 below.
            y = y < 16 ? 16 : y;

            int r = Math.round(1.164F * (y - 16) + 1.596F * (v - 128));
            int g = Math.round(1.164F * (y - 16) - 0.813F * (v - 128) - 0.391F * (u - 128));
            int b = Math.round(1.164F * (y - 16) + 2.018F * (u - 128));

            r = r < 0 ? 0 : r > 255 ? 255 : r;
            g = g < 0 ? 0 : g > 255 ? 255 : g;
            b = b < 0 ? 0 : b > 255 ? 255 : b;

            // Blue sits in the low byte and red in bits 16 to 23, the ARGB order used
            // by setPixels.
            rgba[(i * width + j)] = (0xFF000000 + (r << 16) + (g << 8) + b);
        }

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        bmp.setPixels(rgba, 0, width, 0, 0, width, height);
        return bmp;
    }

    /**
     * 将Bitmap压缩为JPEG字节数组
     *
     * @param bm
     * @return
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 gives the largest JPEG, and the alpha channel is dropped because JPEG has
        // none.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }


    public static Bitmap Bytes2Bitmap(byte[] b) {
        // Null or empty input gives null without decoding; bytes BitmapFactory cannot decode also
        // come back as null.
        if (b == null || b.length == 0) return null;
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    public static Bitmap checkBitmapSize(Bitmap bitmap) {
        return checkBitmapSize(bitmap, 640);
    }




    /**
     * 调整Bitmap图片的大小
     *
     * @param bitmap
     * @param nWidth
     * @return
     */
    public static Bitmap checkBitmapSize(Bitmap bitmap, int nWidth) {
        // A null bitmap or a limit outside 10..2048 gives null instead of a bitmap.
        if (bitmap == null || nWidth < 10 || nWidth > 2048) {
            Log.d("图片不符合要求", "图片不规范");
            return null;
        }
        float scale = 1.0f;
        // 长宽限制为nWidth像素，超过将按比例缩小
        if (bitmap.getHeight() > nWidth || bitmap.getWidth() > nWidth) {
            // The scale is the limit over the longer side, so 1280x960 with limit 640 gets 0.5 and
            // becomes 640x480.
            scale = (float) nWidth / (bitmap.getHeight() > bitmap.getWidth() ? bitmap.getHeight() : bitmap.getWidth());
        }
        Bitmap newBitmap = null;
        if (scale < 1.0) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } else {
            // A bitmap already within the limit comes back as the same object, not a copy.
            newBitmap = bitmap;
        }
        return newBitmap;
    }


    /**
     * 优化Bitmap，处理错误或者超出限定尺寸的图片，识别人脸，裁剪出空间上适合的人脸图像
     *
     * @param bitmap
     * @return
     */
    public static Bitmap optimizeBitmmap(Bitmap bitmap) {
        // Bitmaps under 10000 pixels, for example 99x100, are returned as given without detection.
        if (bitmap == null || bitmap.getHeight() * bitmap.getWidth() < 10000) {
            return bitmap;
        }
        // This tests height squared, so it fires only when height exceeds 1000 pixels and then
        // cuts the longer side to 640; that also keeps getFaceInBitMap from resizing again, so
        // face coordinates match this bitmap.
        if (bitmap.getHeight() * bitmap.getHeight() > 1000000) {
            bitmap = checkBitmapSize(bitmap, 640);
        }
        // Null means neither detection attempt found a face, and the caller then gets null rather
        // than the original bitmap.
        int[] sizearray = getFaceInBitMap(bitmap);
        if (sizearray == null) return null;
        // Element 0 is read as the face count; counts below 0 or above 10 give null.
        if (sizearray[0] < 0 || sizearray[0] > 10) {
            return null;
        }
        FaceRect face = null;
        // Each face fills four ints after the count, starting at 1 + 4*i, so the second of two
        // faces uses indices 5 to 8; a later face with positive width replaces an earlier one.
        for (int i = 0; i < sizearray[0]; i++) {
            FaceRect tempface = new FaceRect(sizearray[i * 4 + 1], sizearray[i * 4 + 2], sizearray[i * 4 + 3], sizearray[i * 4 + 4]);
            if (tempface.getWidth() > 0)
                face = tempface;
        }
        // Faces were counted but none had positive width, so the image stays uncropped.
        if (face == null)
            return bitmap;
        // Pads left and top by a sixth of the face size and grows the size by two sixths, clamped
        // to the bitmap: a face at left 60, top 30, 120 wide and high in a 640x480 image gives a
        // 160x160 crop at 40,10.
        int left = face.getLeft() - face.getWidth() / 6;
        left = left < 0 ? 0 : left;
        int top = face.getTop() - face.getHeight() / 6;
        top = top < 0 ? 0 : top;
        int width = face.getWidth() + (face.getWidth() * 2 / 6);
        width = width + left > bitmap.getWidth() ? bitmap.getWidth() - left : width;
        int height = face.getHeight() + (face.getHeight() * 2 / 6);
        height = height + top > bitmap.getHeight() ? bitmap.getHeight() - top : height;
        Bitmap bmp = Bitmap.createBitmap(bitmap, left, top, width, height, null, false);
        if (bmp != null) {
            return bmp;
        } else {
            return bitmap;
        }
    }


    /**
     * 获取Bitmap图片中人脸图片集合
     *
     * @param bitmap
     * @return
     */
    private static int[] getFaceInBitMap(Bitmap bitmap) {
        if (bitmap == null)
            return null;
        // Same height test as optimizeBitmmap, but with a 1024 limit.
        if (bitmap.getHeight() * bitmap.getHeight() > 1000000) {
            bitmap = checkBitmapSize(bitmap, 1024);
        }
        // Four bytes per pixel matches an ARGB_8888 bitmap; copyPixelsToBuffer throws if the
        // buffer is smaller than the pixel data.
        ByteBuffer buffer = ByteBuffer.allocateDirect(bitmap.getWidth() * bitmap.getHeight() * 4);
        bitmap.copyPixelsToBuffer(buffer);
        byte[] nv21Bytes = buffer.array();
        float[] gender = new float[136];
        // The first element of the returned array is read as the face count.
        int[] result = CRFaceV4.getInstance().detectARGB(nv21Bytes, bitmap.getWidth(), bitmap.getHeight(), gender, 0);
        if (result[0] > 0) {
            Log.d(TAG, "检测到照片中有人脸特征");
            return result;
        }
        // Runs the same detection once more with identical arguments before giving up.
        result = CRFaceV4.getInstance().detectARGB(nv21Bytes, bitmap.getWidth(), bitmap.getHeight(), gender, 0);

        if (result[0] > 0) {
            Log.d(TAG, "照片中有人脸特征...");
            return result;
        }
        return null;
    }
}
