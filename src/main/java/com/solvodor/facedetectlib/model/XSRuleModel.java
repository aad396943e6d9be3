/*
 * Plain holder of integer rule settings, a title and a number sequence; the fields are public and
 * start at zero or null.
 */
package com.solvodor.facedetectlib.model;

import java.util.ArrayList;

public class XSRuleModel {
    public int  detection;
    public int  animation;
    public int  sound;
    public int  draw_point;
    public int  tracking;
    public int  threshold;
    public int  intervaltime;
    public int  timeout;
    public String title;
    public ArrayList<Number> sequence;
}
