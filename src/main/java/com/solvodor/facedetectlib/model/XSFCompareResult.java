/*
 * Adds a numeric score and a text result to the shared error fields.
 */
package com.solvodor.facedetectlib.model;

public class XSFCompareResult extends XSFModel {
    public Double score;
    public String result;
}
