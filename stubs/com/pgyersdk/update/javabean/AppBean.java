/*
 * Stand-in for the Pgyer update SDK (com.pgyersdk.update.javabean): the description of an update
 * the service offers. The stand-in service never offers one, so nothing fills it.
 */
package com.pgyersdk.update.javabean;

public class AppBean {

    private String downloadURL;

    /** Where the update's APK is downloaded from. */
    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }
}
