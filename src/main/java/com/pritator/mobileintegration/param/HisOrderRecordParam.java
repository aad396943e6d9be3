package com.pritator.mobileintegration.param;

public class HisOrderRecordParam {
    public String channelcode="App";
    public String hisbusId;
    /**
     * A single string holds the whole set of order statuses, so the caller decides its format.
     */
    public String orderStatusArray;//订单状态集合
    public String orderId;//订单ID
    public String startDate;//开始日期
    public String endDate;//结束日期
    public String orderType;//预约类型
    public String clinicLabel;//看诊标签
    public String doctorNo;//医生ID或者复诊预约时要传的参数
    public String deptCode;//科室id
    public String hospitalId;//医院ID
    public String patientName;//就诊人姓名
    public String patientIdcard;//就诊人身份证号
    /**
     * Paging fields default to 0 if not set.
     */
    public int pageno;//	页码
    public int pagesize;//	请求大小
}
