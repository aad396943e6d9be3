/*
 * Base for results carrying an error code and message, extended by the compare, register and
 * search models.
 */
package com.solvodor.facedetectlib.model;

public class XSFModel {
    public int erorCode;
    public String errorMsg;
}
