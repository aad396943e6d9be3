/*
 * Stand-in for the face library's FaceRect: one face found in a frame, in pixels.
 */
package com.solvodor.facedetectlib.model;

public class FaceRect {
    private final int left, top, width, height;

    public FaceRect(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public int getLeft() { return left; }
    public int getTop() { return top; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
