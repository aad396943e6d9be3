/*
 * Adds an int result to the shared error code and message.
 */
package com.solvodor.facedetectlib.model;

public class XSRegisterPicureModel extends XSFModel {
    public int result;
}
