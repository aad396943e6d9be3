/*
 * Holds one department entry as public String fields.
 */
package com.pritator.mobileintegration.bean;

public class DeptmentListBean {
    public String ext2;
    public String ext3;

    /**
     * A boolean that defaults to false, stored beside the string data to record selection state on
     * the same object.
     */
    public boolean mIsSelected;
    public String ext1;
    public String hospitalId;
    public String hospitalName;
    public String location;
    public String parentCode;
    public String deptPictureBase64;
    public String deptName;
    public String orderNum;
    public String deptCode;
    public String deptDes;

}
