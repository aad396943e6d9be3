/*
 * Eight string fields of identity card data; every value, dates included, is kept as a raw string.
 */
package com.pritator.mobileintegration.bean;

public class OrcIdCardBean {
    public String address;
    public String birthdate;
    public String gender;
    public String idno;
    public String issuedby;
    public String name;
    public String nation;
    public String validthru;
}
