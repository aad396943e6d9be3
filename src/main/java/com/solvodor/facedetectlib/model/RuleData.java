/*
 * Public mutable fields for one rule step: left and right values with their flags, twice markers
 * and messages.
 */
package com.solvodor.facedetectlib.model;

public class RuleData {
    public int left;
    public int right;
    public int ret;
    public int second;
    public int dthreshold;

    public Boolean leftflag;
    public Boolean rightflag;
    public boolean leftTwice;
    public boolean rightTwice;

    public String leftmess;
    public String leftmess_en;

    public String rightmess;
    public String rightmess_en;
}
