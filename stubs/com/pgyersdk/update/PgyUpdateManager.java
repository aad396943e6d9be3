/*
 * Stand-in for the Pgyer update SDK (com.pgyersdk.update): the app's update check. This stand-in
 * contacts no server: every check answers, on the main thread, that the installed version is the
 * latest, and a download asked for anyway fails, since there is nothing to fetch.
 */
package com.pgyersdk.update;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public final class PgyUpdateManager {

    /** The download listener of the last registered check, told how a download went. */
    private static DownloadFileListener downloadFileListener;

    private PgyUpdateManager() {
    }

    /**
     * Downloads the update's APK. No update is ever offered here, so nothing can be fetched: the
     * download listener, if one was set, hears that the download failed.
     */
    public static void downLoadApk(String downloadURL) {
        final DownloadFileListener listener = downloadFileListener;
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.downloadFailed();
                }
            });
        }
    }

    /**
     * Installs a downloaded APK. As no download ever succeeds here, there is never one to install,
     * and this does nothing.
     */
    public static void installApk(Uri uri) {
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static class Builder {
        private UpdateManagerListener updateManagerListener;
        private DownloadFileListener downloadFileListener;

        /** Whether the update prompt must be accepted; no prompt is ever shown here. */
        public Builder setForced(boolean forced) {
            return this;
        }

        /** Whether a failed download may be retried; no download runs here. */
        public Builder setUserCanRetry(boolean userCanRetry) {
            return this;
        }

        /** Whether old downloaded APKs are deleted first; none are ever saved here. */
        public Builder setDeleteHistroyApk(boolean deleteHistroyApk) {
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener updateManagerListener) {
            this.updateManagerListener = updateManagerListener;
            return this;
        }

        public Builder setDownloadFileListener(DownloadFileListener downloadFileListener) {
            this.downloadFileListener = downloadFileListener;
            return this;
        }

        /**
         * Checks for an update. The answer, after this returns, is always that there is none.
         */
        public void register() {
            PgyUpdateManager.downloadFileListener = downloadFileListener;
            final UpdateManagerListener listener = updateManagerListener;
            if (listener != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onNoUpdateAvailable();
                    }
                });
            }
        }
    }
}
