/*
 * Serializable holder of three public strings, so it can travel in an Intent extra.
 */
package com.pritator.hlj.register.bean;

import java.io.Serializable;

public class ApplyResultBean implements Serializable {
    public String xm;
    public String sfzh;
    public String tsbAddress;
}
