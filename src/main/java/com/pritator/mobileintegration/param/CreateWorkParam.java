package com.pritator.mobileintegration.param;

/**
 * Every field is a String, including dates, work years and amounts, so no format or range is
 * checked here.
 */
public class CreateWorkParam {
    public String userId;
    public String deviceid;
    public String tokenid;
    public String ineCode;  //险种代码
    public String positionCode; //岗位代码
    public String sfzh; //用户身份证号码
    public String xm;   //用户姓名
    public String tel;  //用户手机号码
    /**
     * Must be one of the listed type codes. The original comment marks one code as not yet
     * queried.
     */
    public String queryType;    //查询类型(在职 endowment、失业 jobless、工伤 injury、生育 maternity、大病 bigdiseases)[charg未查询]
    public String years;    //工作年限
    public String education;    //最高学历
    public String liveWay;  //居住方式
    public String eatWay;   //用餐方式
    public String address;  //居住地址
    public String accountMethod;    //发薪方式
    public String amounts;  //期望工资
    public String area; //工作地区（原）
    public String areaCode; //区域代码
    public String sal;  //薪酬要求
    public String isWorked; //是否应届生
    public String remark;   //个人特长描述
    public String workStartDate;    //开始工作日期
    public String workEndDate;  //终止工作日期
    public String workStartTime;    //开始工作日期时分
    public String workEndTime;  //终止工作日期时分
    /**
     * Defaults to "App". Other channels must overwrite it.
     */
    public String channelcode="App";
}
