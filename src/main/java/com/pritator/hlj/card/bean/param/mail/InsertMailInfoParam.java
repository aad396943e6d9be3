/*
 * Holds the fields sent when recording mail delivery details for a card. These are the applicant's
 * ID number, name and phone, the application and pickup times, the mail status, whether the holder
 * collects in person or through an agent (with the agent's name, ID and phone), and push and
 * export flags. The channel, device and token values are set once when the object is built. Every
 * other field starts as an empty string and is filled through its setter before the object goes to
 * the presenter's requestInsertMailInfo.
 */
package com.pritator.hlj.card.bean.param.mail;

import com.pritator.hlj.base.JinLinApp;

/**
 * 邮寄信息录入请求参数
 */
public class InsertMailInfoParam {

    /**
     * Nothing is set here because the field initializers below do all the setup, so a new instance
     * is ready to fill at once.
     */
    public InsertMailInfoParam() {}

    /**
     * {
     *   "channelcode":"App",              --渠道号
     *   "deviceid":"设备号",              --设备号
     *   "tokenid":"tokenid",              --tokenid
     *   "sfzh":"身份证号",                --身份证号
     *   "xm":"姓名",                     --姓名
     *   "phone":"手机号",                 --手机号
     *   "applyTime":"申请时间",            -- 申请时间
     *   "mailStatus":"邮寄状态",           --邮寄状态
     *   "takeTime":"领取时间",             --领取时间
     *   "isSelfTake":"是否本人领取",       --是否本人领取
     *   "agentName":"代领人姓名",         --代领人姓名
     *   "agentSfzh":"代领人身份证号",      --代领人身份证号
     *   "agentPhone":"代领人手机号码",     --代领人手机号码
     *   "isPush":"是否推送给本人进度",  --是否推送给本人进度
     *   "isExport":"是否导出"   --是否导出
     * }
     */



    private String channelcode = "App";
    /**
     * Read from the application object when this object is constructed, so an instance keeps the
     * device and token values that were current then; these three fields have no setters.
     */
    private String deviceid = JinLinApp.Companion.getMDeviceId();
    private String tokenid = JinLinApp.Companion.getMTokenId();

    /**
     * Every field defaults to an empty string, so a field the caller never sets goes out empty
     * rather than null, though the setters do not reject null.
     */
    private String sfzh = "";
    private String xm = "";
    private String phone = "";
    private String applyTime = "";
    private String mailStatus = "";
    private String takeTime = "";
    /**
     * Nothing here ties this flag to the agent fields below, so any combination of flag and agent
     * details is stored exactly as given.
     */
    private String isSelfTake = "";
    private String agentName = "";
    private String agentSfzh = "";
    private String agentPhone = "";
    private String isPush = "";
    private String isExport = "";

    public String getSfzh() {
        return sfzh;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getMailStatus() {
        return mailStatus;
    }

    public void setMailStatus(String mailStatus) {
        this.mailStatus = mailStatus;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getIsSelfTake() {
        return isSelfTake;
    }

    public void setIsSelfTake(String isSelfTake) {
        this.isSelfTake = isSelfTake;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentSfzh() {
        return agentSfzh;
    }

    public void setAgentSfzh(String agentSfzh) {
        this.agentSfzh = agentSfzh;
    }

    public String getAgentPhone() {
        return agentPhone;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    public String getIsPush() {
        return isPush;
    }

    public void setIsPush(String isPush) {
        this.isPush = isPush;
    }

    public String getIsExport() { return isExport;  }

    public void setIsExport(String isExport) {
        this.isExport = isExport;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, including the channel, device and token values
        // that have no getters.
        return "InsertMailInfoParam{" +
                "channelcode='" + channelcode + '\'' +
                ", deviceid='" + deviceid + '\'' +
                ", tokenid='" + tokenid + '\'' +
                ", sfzh='" + sfzh + '\'' +
                ", xm='" + xm + '\'' +
                ", phone='" + phone + '\'' +
                ", applyTime='" + applyTime + '\'' +
                ", mailStatus='" + mailStatus + '\'' +
                ", takeTime='" + takeTime + '\'' +
                ", isSelfTake='" + isSelfTake + '\'' +
                ", agentName='" + agentName + '\'' +
                ", agentSfzh='" + agentSfzh + '\'' +
                ", agentPhone='" + agentPhone + '\'' +
                ", isPush='" + isPush + '\'' +
                ", isExport='" + isExport + '\'' +
                '}';
    }
}
