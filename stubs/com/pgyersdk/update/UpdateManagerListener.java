/*
 * Stand-in for the Pgyer update SDK (com.pgyersdk.update): the answer to an update check.
 */
package com.pgyersdk.update;

import com.pgyersdk.update.javabean.AppBean;

public interface UpdateManagerListener {
    /** The installed version is the latest. */
    void onNoUpdateAvailable();

    /** A newer version can be downloaded. */
    void onUpdateAvailable(AppBean appBean);

    /** The check could not be made. */
    void checkUpdateFailed(Exception e);
}
