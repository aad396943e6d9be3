/*
 * Stand-in for the Pgyer update SDK (com.pgyersdk.update): the course of an update download
 * started with PgyUpdateManager.downLoadApk.
 */
package com.pgyersdk.update;

import android.net.Uri;

public interface DownloadFileListener {
    void downloadFailed();

    /** The APK is saved at the uri. */
    void downloadSuccessful(Uri uri);

    void onProgressUpdate(Integer... args);
}
