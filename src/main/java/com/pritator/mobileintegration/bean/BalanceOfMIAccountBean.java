/*
 * Holds individualAccount and poolAccount as Strings, alongside sfzh and xm.
 */
package com.pritator.mobileintegration.bean;

public class BalanceOfMIAccountBean {
    public String individualAccount;
    public String poolAccount;
    public String sfzh;
    public String xm;
}
