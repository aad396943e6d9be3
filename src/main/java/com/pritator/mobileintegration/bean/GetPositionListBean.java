/*
 * Serializable area node that can nest, because mChildPositionList holds children of the same type
 * and so forms a tree.
 */
package com.pritator.mobileintegration.bean;

import java.io.Serializable;
import java.util.List;

public class GetPositionListBean implements Serializable{
    public String childArea;
    public String areaCode;
    public String areaName;
    public String code;
    public String name;
    public String pCode;
    public String pName;

    //是否选中
    public boolean mIsSelected;
    //是否全部选中
    public boolean mIsCheckedForParent;

    /**
     * Null until it is filled. Each child may carry its own list, so walking the tree needs a null
     * check at every level.
     */
    public List<GetPositionListBean> mChildPositionList;
}
