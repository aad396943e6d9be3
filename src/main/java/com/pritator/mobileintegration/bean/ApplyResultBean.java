/*
 * Serializable holder for three String values: xm, sfzh and tsbAddress.
 */
package com.pritator.mobileintegration.bean;

import java.io.Serializable;

public class ApplyResultBean implements Serializable{
    public String xm;
    public String sfzh;
    public String tsbAddress;
}
