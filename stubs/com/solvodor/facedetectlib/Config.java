/*
 * Stand-in for the face library's Config (the library is only partly in the tree): the settings its
 * detection screen reads. Portrait display, pictures 480 px wide.
 */
package com.solvodor.facedetectlib;

public class Config {
    /** Set by XSFaceUtil.initFaceSDK from the SDK's licence check. */
    public static boolean isInitSuccess = false;
    /** Width the captured face picture is scaled to. */
    public static int DefaultImageWidth = 480;
    public static boolean isLandscape = false;

    /** How far the front camera's picture is turned from the upright display, in degrees. */
    public static int getDisplayDegree() {
        return isLandscape ? 0 : 270;
    }
}
