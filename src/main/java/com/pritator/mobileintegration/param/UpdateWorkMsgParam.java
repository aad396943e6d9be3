package com.pritator.mobileintegration.param;

public class UpdateWorkMsgParam{
    public String channelcode="App";
    public String id;
    public String deviceid;
    public String resumeId;	//基础简历ID
    public String name;	//工作、实习单位
    public String proSummary;	//工作职称
    public String position;	//工作部门及职位
    public String beginTime;	//开始时间，格式请参照基本简历字段的格式
    public String endTime;	//结束时间，格式请参照基本简历字段的格式
    public String major;	//专业
    public String education;	//学历
    public String graduateTime;	//毕业时间
    public String jobId;	//教育背景ID
    public String infoId;	//个人工作经历及教育经历ID
    /**
     * The value "1" selects work history and "2" selects education, which decides whether the work
     * fields or the education fields apply.
     */
    public String queryType;	//1：个人工作经历，2：教育经历
    public String sfzh;
}
