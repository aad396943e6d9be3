/*
 * Holds one hospital entry's id, name, address, phone, orderNum and picture string.
 */
package com.pritator.mobileintegration.bean;

public class GetAllHisInfoBean {
    public String hospitalPictureBase64;
    public String orderNum;
    public String hospitalName;
    public String hospitalId;
    public String hospitalAddr;
    public String hospitalPhone;
}
