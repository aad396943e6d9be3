/*
 * Stand-in for the face library's XSFileUtil: copies the SDK's licence files from the app's assets
 * to the SDK's folder. The app ships no licence files, so the copy fails with an IOException.
 */
package com.solvodor.facedetectlib.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class XSFileUtil {

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }

    public static void copyBigDataToSD(String name, String dstPath, Context context) throws IOException {
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(dstPath)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
