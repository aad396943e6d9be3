/*
 * Plain holder of eight public string fields, all null until assigned, with a readable toString.
 */
package com.pritator.hlj.register.bean;

public class OrcIdCardBean {
    public String issuedby;
    public String validthru;
    public String name;
    public String gender;
    public String nation;
    public String birthdate;
    public String address;
    public String idno;

    @Override
    public String toString() {
        // Every field is wrapped in single quotes; a null field prints as 'null', so the output
        // cannot tell null apart from the text null.
        return "OrcIdCardBean{" +
                "issuedby='" + issuedby + '\'' +
                ", validthru='" + validthru + '\'' +
                ", name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", nation='" + nation + '\'' +
                ", birthdate='" + birthdate + '\'' +
                ", address='" + address + '\'' +
                ", idno='" + idno + '\'' +
                '}';
    }
}
