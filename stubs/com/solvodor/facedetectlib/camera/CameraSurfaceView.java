/*
 * Stand-in for the face library's CameraSurfaceView (a device part, not rebuilt): shows the front
 * camera's preview and hands each frame, with what the face SDK (CRFaceV4) finds in it, to the catcher.
 */
package com.solvodor.facedetectlib.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lanmetro.libface.CRFaceV4;
import com.solvodor.facedetectlib.model.FaceRect;
import com.solvodor.facedetectlib.model.FrameFaces;

import java.io.IOException;

public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public interface FaceCatcherCallBack {
        void get(FrameFaces faces, byte[] nv21);
    }

    private FaceCatcherCallBack catcher;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setFaceCatcher(FaceCatcherCallBack catcher) {
        this.catcher = catcher;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            Camera camera = CameraInterface.getInstance().open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            CameraInterface.getInstance().close();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CameraInterface.getInstance().close();
    }

    /** One frame: the SDK's faces ({count, left, top, width, height, ...}), head pose, eyes and mouth. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (catcher == null) return;
        CRFaceV4 sdk = CRFaceV4.getInstance();
        CameraInterface cameraInterface = CameraInterface.getInstance();
        float[] landmarks = new float[212];
        int[] found = sdk.faceDetectWithTrackingLandmark(data, cameraInterface.getPreviewWidth(), cameraInterface.getPreviewHeight(), landmarks, 270);
        int count = found == null || found.length == 0 ? 0 : found[0];
        FaceRect[] rects = new FaceRect[count];
        for (int i = 0; i < count; i++) {
            rects[i] = new FaceRect(found[i * 4 + 1], found[i * 4 + 2], found[i * 4 + 3], found[i * 4 + 4]);
        }
        FrameFaces faces = new FrameFaces(rects);
        float[] head = new float[3];
        float[] eyes = new float[3];
        faces.setValidate(count > 0 && sdk.getHeadPose(head));
        faces.setHead(head);
        faces.setEye(eyes, sdk.getEyesStatus(eyes, 0.2f));
        faces.setMouth(sdk.getMouthStatus());
        catcher.get(faces, data);
    }
}
