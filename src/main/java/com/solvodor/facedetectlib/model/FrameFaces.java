/*
 * Holds one frame's face detection result: the detected FaceRect array, head angles, eye values,
 * and boolean eye, mouth and validation flags, plus a long cost value. The constructor starts head
 * and eye as three-element zero arrays and all flags as false. setHead and setEye store copies of
 * the arrays they are given, but the getters return the stored arrays themselves, so a caller that
 * changes a returned array changes this object.
 */
package com.solvodor.facedetectlib.model;

public class FrameFaces {
    private FaceRect faceRects[];
    private float[] head;        /*人脸的精确角度？*/
    private float[] eye;         /*两个眼睛的张开程度*/
    private boolean eyeState;        /* false眼睛闭上，true眼睛张开...?*/
    private boolean isValidate;        /*验证状态？*/
    private long cost;
    private boolean mouth;        /*嘴巴的状态，false--闭合，true--张开*/

    public FrameFaces(FaceRect[] faceRects) {
        this.faceRects = faceRects;
        this.eye = new float[3];
        this.head = new float[3];
        this.mouth = false;
        this.eyeState = false;
        this.isValidate = false;
    }

    public FaceRect[] getFaceRects() {
        return this.faceRects;
    }

    public void setFaceRects(FaceRect[] faceRects) {
        this.faceRects = faceRects;
    }

    public long getCost() {
        return this.cost;
    }

    public void setCost(long cost) {
        this.cost = cost;
    }

    public boolean getMouth() {
        return this.mouth;
    }

    public void setMouth(boolean mouth) {
        this.mouth = mouth;
    }

    public boolean isValidate() {
        return this.isValidate;
    }

    public void setValidate(boolean validate) {
        this.isValidate = validate;
    }

    public float[] getHead() {
        return this.head;
    }

    public void setHead(float[] head) {
        this.head = (float[])head.clone();
    }

    public float[] getEye() {
        return this.eye;
    }

    /**
     * Eye values and eye state are always set together; a null array throws on clone before either
     * field changes.
     */
    public void setEye(float[] eye, boolean eyestate) {
        this.eye = (float[])eye.clone();
        this.eyeState = eyestate;
    }

    public boolean getEyeState() {
        return this.eyeState;
    }
}
