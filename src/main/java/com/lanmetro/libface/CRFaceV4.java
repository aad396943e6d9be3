/*
 * Wraps a native face library, loaded when the class initializes, behind one shared instance whose
 * initialization result is kept in a static field. Callers get the instance and call initSDK with
 * an auth file path. They can then read the stored state and call the native detection and status
 * methods.
 */
package com.lanmetro.libface;

public class CRFaceV4 {
    public static final int INIT_ERROR = 0;
    public static final int INIT_SUCCESS = 1;
    public static final int UN_INIT = -1;

    static {
        System.loadLibrary("crfaceV4");
    }

    static CRFaceV4 mInstance = null;

    public static CRFaceV4 getInstance() {
        if (!isInit) {
            isInit = true;
            mInstance = new CRFaceV4();
        }
        return mInstance;
    }

    private static boolean isInit = false;
    /**
     * Starts at -1, matching UN_INIT, until initSDK stores the native result.
     */
    private static int init_state = -1;

    public int getInitState() {
        return init_state;
    }

    public int initSDK(String authFile)
    {
        init_state =  mInstance.nativeInit(authFile);
        return init_state;
    }

    private native int nativeInit(String authFile);
    public native int[] faceDetectWithTrackingLandmark(byte[] nv21, int width, int height, float[] landmarks, int rotate);
    public native boolean getHeadPose(float[] resutls);
    public native boolean getMouthStatus();
    public native boolean getEyesStatus(float[] lfs, float ratios);
    public native int[] detectARGB(byte[] rgb, int width, int height, float[] lfs, int rotate);
}
