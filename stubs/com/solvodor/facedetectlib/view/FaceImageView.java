/*
 * Stand-in for the face library's FaceImageView: draws a frame around the face found, over the
 * camera preview, scaled from the preview's size to the view's.
 */
package com.solvodor.facedetectlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.solvodor.facedetectlib.model.FaceRect;
import com.solvodor.facedetectlib.model.FrameFaces;

public class FaceImageView extends View {
    private final Paint paint = new Paint();
    private boolean front;
    private int previewWidth = 1, previewHeight = 1;
    private FrameFaces faces;

    public FaceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public void setPreviewSize(boolean front, int width, int height, boolean landscape) {
        this.front = front;
        previewWidth = landscape ? width : height;
        previewHeight = landscape ? height : width;
    }

    public void setFaceRect(FrameFaces faces) {
        this.faces = faces;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (faces == null || faces.getFaceRects() == null) return;
        float sx = (float) getWidth() / previewWidth, sy = (float) getHeight() / previewHeight;
        for (FaceRect r : faces.getFaceRects()) {
            float left = front ? getWidth() - (r.getLeft() + r.getWidth()) * sx : r.getLeft() * sx;
            canvas.drawRect(left, r.getTop() * sy, left + r.getWidth() * sx, (r.getTop() + r.getHeight()) * sy, paint);
        }
    }
}
