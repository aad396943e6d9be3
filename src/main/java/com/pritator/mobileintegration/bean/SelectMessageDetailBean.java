package com.pritator.mobileintegration.bean;

/**
 * Holds the full detail of one training notice; each numbered section pairs a value with a remark
 * field.
 */
public class SelectMessageDetailBean {
    // 培训机构
    public String organName;
    //开班时间
    public String classTime;
    // 培训课目
    public String profession;
    //培训等级
    public String grade;
    //培训期数
    public String periods;
    //隶属机构及联系电话
    public String phone;
    //发布时间
    public String pubDate;
    //调用context项
    public long trainId;
    // 申请状态
    public String isApply;


    //培训地点
    public String address;
    // 1、政策法规
    public String regine;
    /**
     * Remark shown alongside the policy section.
     */
    public String regineRemark;

    // 6、学员要求
    public String content;
    /**
     * Remark shown alongside the student requirement section.
     */
    public String contentRemark;

    // 2、培训对象
    public String goal;
    /**
     * Remark shown alongside the training target section.
     */
    public String goalRemark;

    // 3、培训内容
    public String synopsis;

    // 4、培训费用
    public String cost;
    /**
     * Remark shown alongside the training cost section.
     */
    public String costRemark;

    //5、申请选调时间
    public String applyTime;
}
