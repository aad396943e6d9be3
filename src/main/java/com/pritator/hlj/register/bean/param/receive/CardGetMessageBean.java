/*
 * Mutable holder of twenty-eight private fields, each reached only through a matching getter and
 * setter that store and return the value as is, with no checks or conversion. Every field is a
 * String except JHRZJLX, which is an Object. All fields start null, and toString joins them into
 * one line. Accessor names copy each field name's case exactly, so a field and its pair must be
 * renamed together.
 */
package com.pritator.hlj.register.bean.param.receive;

public class CardGetMessageBean {

    /**
     * Field names keep their capitals as written; any mapping that matches data keys to field
     * names by exact spelling relies on that, so renaming one breaks its match.
     */
    private String AAB001;
    /**
     * Java identifiers may use non-ASCII letters, so this field compiles under this name, and its
     * accessors carry the same characters after get and set.
     */
    private String 时间;
    private String AAC010;
    private String AAB301;
    private String ERR;
    private String EMAIL;
    private String AAB004;
    private String JHRZH;
    private String AAZ500;
    private String AAC002;
    private String ZJLX;
    /**
     * Typed Object rather than String, so it holds whatever value is assigned; the getter returns
     * it uncast, and callers must check its runtime type.
     */
    private Object JHRZJLX;
    private String GRBH;
    private String ZJYXQ;
    private String AAC009;
    private String BATCHNO;
    private String AAC008;
    private String AAC006;
    private String AAC005;
    private String MOBILE;
    private String JHRXM;
    private String AAC004;
    private String AAC003;
    private String AAE006;
    private String AAE005;
    private String AAE007;
    private String GJ;
    private String PHOTO;

    /**
     * Each accessor below returns or overwrites its field directly; a getter returns null for any
     * field never set.
     */
    public String getAAB001() {
        return AAB001;
    }

    /**
     * Setters accept null and empty strings alike; nothing here checks content or format.
     */
    public void setAAB001(String AAB001) {
        this.AAB001 = AAB001;
    }

    public String get时间() {
        return 时间;
    }

    public void set时间(String 时间) {
        this.时间 = 时间;
    }

    public String getAAC010() {
        return AAC010;
    }

    public void setAAC010(String AAC010) {
        this.AAC010 = AAC010;
    }

    public String getAAB301() {
        return AAB301;
    }

    public void setAAB301(String AAB301) {
        this.AAB301 = AAB301;
    }

    public String getERR() {
        return ERR;
    }

    public void setERR(String ERR) {
        this.ERR = ERR;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String getAAB004() {
        return AAB004;
    }

    public void setAAB004(String AAB004) {
        this.AAB004 = AAB004;
    }

    public String getJHRZH() {
        return JHRZH;
    }

    public void setJHRZH(String JHRZH) {
        this.JHRZH = JHRZH;
    }

    public String getAAZ500() {
        return AAZ500;
    }

    public void setAAZ500(String AAZ500) {
        this.AAZ500 = AAZ500;
    }

    public String getAAC002() {
        return AAC002;
    }

    public void setAAC002(String AAC002) {
        this.AAC002 = AAC002;
    }

    public String getZJLX() {
        return ZJLX;
    }

    public void setZJLX(String ZJLX) {
        this.ZJLX = ZJLX;
    }

    /**
     * Getter and setter use Object to match the field, so a String, a number or null all compile
     * here.
     */
    public Object getJHRZJLX() {
        return JHRZJLX;
    }

    public void setJHRZJLX(Object JHRZJLX) {
        this.JHRZJLX = JHRZJLX;
    }

    public String getGRBH() {
        return GRBH;
    }

    public void setGRBH(String GRBH) {
        this.GRBH = GRBH;
    }

    public String getZJYXQ() {
        return ZJYXQ;
    }

    public void setZJYXQ(String ZJYXQ) {
        this.ZJYXQ = ZJYXQ;
    }

    public String getAAC009() {
        return AAC009;
    }

    public void setAAC009(String AAC009) {
        this.AAC009 = AAC009;
    }

    public String getBATCHNO() {
        return BATCHNO;
    }

    public void setBATCHNO(String BATCHNO) {
        this.BATCHNO = BATCHNO;
    }

    public String getAAC008() {
        return AAC008;
    }

    public void setAAC008(String AAC008) {
        this.AAC008 = AAC008;
    }

    public String getAAC006() {
        return AAC006;
    }

    public void setAAC006(String AAC006) {
        this.AAC006 = AAC006;
    }

    public String getAAC005() {
        return AAC005;
    }

    public void setAAC005(String AAC005) {
        this.AAC005 = AAC005;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getJHRXM() {
        return JHRXM;
    }

    public void setJHRXM(String JHRXM) {
        this.JHRXM = JHRXM;
    }

    public String getAAC004() {
        return AAC004;
    }

    public void setAAC004(String AAC004) {
        this.AAC004 = AAC004;
    }

    public String getAAC003() {
        return AAC003;
    }

    public void setAAC003(String AAC003) {
        this.AAC003 = AAC003;
    }

    public String getAAE006() {
        return AAE006;
    }

    public void setAAE006(String AAE006) {
        this.AAE006 = AAE006;
    }

    public String getAAE005() {
        return AAE005;
    }

    public void setAAE005(String AAE005) {
        this.AAE005 = AAE005;
    }

    public String getAAE007() {
        return AAE007;
    }

    public void setAAE007(String AAE007) {
        this.AAE007 = AAE007;
    }

    public String getGJ() {
        return GJ;
    }

    public void setGJ(String GJ) {
        this.GJ = GJ;
    }

    /**
     * PHOTO is stored as a plain String, with no size limit or format check applied here.
     */
    public String getPHOTO() {
        return PHOTO;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while JHRZJLX is printed bare through its own
        // toString, so a null JHRZJLX shows as JHRZJLX=null and a null string field as 'null'.
        // PHOTO is included in full, so the output length grows with that value.
        return "CardGetMessageBean{" +
                "AAB001='" + AAB001 + '\'' +
                ", 时间='" + 时间 + '\'' +
                ", AAC010='" + AAC010 + '\'' +
                ", AAB301='" + AAB301 + '\'' +
                ", ERR='" + ERR + '\'' +
                ", EMAIL='" + EMAIL + '\'' +
                ", AAB004='" + AAB004 + '\'' +
                ", JHRZH='" + JHRZH + '\'' +
                ", AAZ500='" + AAZ500 + '\'' +
                ", AAC002='" + AAC002 + '\'' +
                ", ZJLX='" + ZJLX + '\'' +
                ", JHRZJLX=" + JHRZJLX +
                ", GRBH='" + GRBH + '\'' +
                ", ZJYXQ='" + ZJYXQ + '\'' +
                ", AAC009='" + AAC009 + '\'' +
                ", BATCHNO='" + BATCHNO + '\'' +
                ", AAC008='" + AAC008 + '\'' +
                ", AAC006='" + AAC006 + '\'' +
                ", AAC005='" + AAC005 + '\'' +
                ", MOBILE='" + MOBILE + '\'' +
                ", JHRXM='" + JHRXM + '\'' +
                ", AAC004='" + AAC004 + '\'' +
                ", AAC003='" + AAC003 + '\'' +
                ", AAE006='" + AAE006 + '\'' +
                ", AAE005='" + AAE005 + '\'' +
                ", AAE007='" + AAE007 + '\'' +
                ", GJ='" + GJ + '\'' +
                ", PHOTO='" + PHOTO + '\'' +
                '}';
    }
}
