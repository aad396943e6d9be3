/*
 * Pairs mUid with a score; XSSearchModel and XSFaceSingleton keep lists of these.
 */
package com.solvodor.facedetectlib.model;

public class XSPictureResult {
    public String mUid;
    public double  mScore;
}
