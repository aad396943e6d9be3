/*
 * Adds a list of picture results to the shared error fields.
 */
package com.solvodor.facedetectlib.model;

import java.util.ArrayList;

public class XSSearchModel extends XSFModel{
    public ArrayList<XSPictureResult> allResults;
}
