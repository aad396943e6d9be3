/*
 * Stand-in for the face library's CameraInterface (a device part, not rebuilt): the front camera and
 * its NV21 preview size, 640 x 480.
 */
package com.solvodor.facedetectlib.camera;

import android.hardware.Camera;

public class CameraInterface {
    private static final CameraInterface INSTANCE = new CameraInterface();
    private Camera camera;

    public static CameraInterface getInstance() {
        return INSTANCE;
    }

    public int getPreviewWidth() { return 640; }
    public int getPreviewHeight() { return 480; }
    public boolean isUsingFrontCamera() { return true; }

    /** Opens the front camera (the first one when there is none) with the preview size above. */
    Camera open() {
        int front = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) front = i;
        }
        camera = Camera.open(front);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(getPreviewWidth(), getPreviewHeight());
        camera.setParameters(parameters);
        return camera;
    }

    void close() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
