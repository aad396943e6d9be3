/*
 * Has the same String fields as DeptmentListBean but no mIsSelected flag. Unlike that class, it
 * implements Serializable.
 */
package com.pritator.mobileintegration.bean;

import java.io.Serializable;

public class GetDeptmentDetailBean implements Serializable{
    public String ext2;
    public String ext3;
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
