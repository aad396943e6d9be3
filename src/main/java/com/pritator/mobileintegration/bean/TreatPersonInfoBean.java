/*
 * Holds a person's profile strings; the constructor sets nine of them and leaves personPicPhoto,
 * personId, treatId and address null until they are assigned.
 */
package com.pritator.mobileintegration.bean;

public class TreatPersonInfoBean {
    /**
     * 身份证
     */
    public String sfzh;

    /**
     * 姓名
     */
    public String xm;
    /**
     * 性别
     */
    public String sex;
    /**
     * 民族
     */
    public String nation;
    /**
     * 生日
     */
    public String birthday;
    /**
     * 社保卡号
     */
    public String sbkh;
    /**
     * 手机号
     */
    public String phone;
    /**
     * 单位
     */
    public String company;
    /**
     * 图片ID
     */
    public String personPicId;
    /**
     * 本人图片
     */
    public String personPicPhoto;
    /**
     * 个人ID,
     */
    public String personId;
    /**
     * 个人已认证Id
     */
    public String treatId;
    /**
     * 户籍地址
     */
    public String address;

    /**
     * This is the only constructor and there is no no-argument one, so any code creating this bean
     * must supply all nine values in exactly this parameter order.
     */
    public TreatPersonInfoBean(String sfzh, String xm, String sex, String nation, String birthday, String sbkh, String phone, String company, String personPicId) {
        this.sfzh = sfzh;
        this.xm = xm;
        this.sex = sex;
        this.nation = nation;
        this.birthday = birthday;
        this.sbkh = sbkh;
        this.phone = phone;
        this.company = company;
        this.personPicId = personPicId;
    }
}
