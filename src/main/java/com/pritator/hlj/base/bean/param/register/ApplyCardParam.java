/*
 * Holds one card application as plain mutable state: every value is a String that starts null and
 * is stored exactly as its setter receives it, with no checks, trimming or defaults. Several coded
 * choices come as a text field plus a matching code field, such as sex and sexcode or nation and
 * nationcode, and the show_ fields keep a separate display copy, so one choice can need two or
 * three setters called together. The three Bitmap fields carry the pictures between screens and
 * are the only fields that aren't Strings.
 */
package com.pritator.hlj.base.bean.param.register;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * The social-security card application as it is filled in over several screens: the values sent
 * to the server, the texts shown on the confirm screen (show_*) and the pictures taken. The
 * pictures are transient, so neither serialization nor the JSON body carries them.
 */
public class ApplyCardParam implements Serializable {

    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class shape;
     * adding, removing or retyping any field makes copies serialized earlier fail to read back.
     */
    private String accountProties;
    /**
     * accountProties holds the text and accountProtiesCode the code of one choice; setting one
     * leaves the other as it was.
     */
    private String accountProtiesCode;
    private String address;
    private String addrOrgCode;
    private String applyWay;
    private String bankCode;
    private String bankName;
    private String birthday;
    /**
     * cardAddress, cardAddressCode and cardAddressShort are three independent strings; none is
     * derived from another anywhere in this class.
     */
    private String cardAddress;
    private String cardAddressCode;
    private String cardAddressShort;
    private String cardType;
    private String certIssuingOrg;
    private String certType;
    private String certValidity;
    /**
     * city and cityCode, like every text/code pair here, are filled separately and never checked
     * against each other, so a mismatch is sent as is.
     */
    private String city;
    private String cityCode;
    private String distinctCode;
    private String domicile;
    private String education;
    private String educationcode;
    /**
     * The four guardian fields are independent optional values; nothing here requires them as a
     * group, so an application can carry some of them and not others.
     */
    private String guardianMobile;
    private String guardianName;
    private String guardianRelation;
    private String guardianSfzh;
    private String guoji;
    private String guojicode;
    /**
     * medicalInsuranceType and its Code field follow the same text/code pattern; only the code or
     * only the text may be set, and the class won't notice.
     */
    private String medicalInsuranceType;
    private String medicalInsuranceTypeCode;
    private String mobile;
    private String nation;
    private String nationcode;
    private String occupation;
    /**
     * personStatus and personType are free strings here; their allowed values are not defined or
     * checked in this class.
     */
    private String personStatus;
    private String personType;
    private String phone;
    private String phoneType;
    /**
     * photoBuzId, picdownId and picupId are plain strings; nothing in the class ties them to the
     * three bitmaps below, so setting a bitmap never sets an id or the reverse.
     */
    private String photoBuzId;
    private String picdownId;
    private String picupId;
    private String sex;
    private String sexcode;
    private String sfzh;
    private String trade;
    private String xm;
    /**
     * From here the show_ fields are display texts; changing one leaves its request field
     * untouched, so the confirm screen can show a value that differs from the one submitted unless
     * both are set together.
     */
    private String show_address;
    private String show_birthday;
    private String show_cardAddress;
    private String show_card_category;
    private String show_cardid;
    private String show_certType;
    private String show_certValidity;
    private String show_country;
    private String show_distinctCode;
    private String show_domicile;
    private String show_link_phone;
    private String show_name;
    private String show_nation;
    private String show_number_quality;
    private String show_occupation;
    private String show_people_state;
    private String show_phone;
    private String show_phone_state;
    private String show_service_bank;
    private String show_sex;
    private String show_trade;
    /**
     * transient makes default Java serialization skip these three fields, so a copy read back from
     * a stream has all three null even when the original held pictures.
     */
    private transient Bitmap show_card_back_bitmap;
    private transient Bitmap show_card_right_bitmap;
    /**
     * Each bitmap stays reachable as long as this object does; JinLinApp keeps one instance in
     * mApplyCardParam for the whole process and drops these references through
     * setApplyCardParamSetImageNull.
     */
    private transient Bitmap show_card_selfie_bitmap;

    /**
     * Each getter returns the stored value directly, so any field its screen hasn't set yet reads
     * as null.
     */
    public String getAccountProties() {
        return accountProties;
    }

    /**
     * Like every setter here, stores the argument as given, null included; nothing is trimmed or
     * validated before the value goes out.
     */
    public void setAccountProties(String accountProties) {
        this.accountProties = accountProties;
    }

    public String getAccountProtiesCode() {
        return accountProtiesCode;
    }

    public void setAccountProtiesCode(String accountProtiesCode) {
        this.accountProtiesCode = accountProtiesCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddrOrgCode() {
        return addrOrgCode;
    }

    public void setAddrOrgCode(String addrOrgCode) {
        this.addrOrgCode = addrOrgCode;
    }

    public String getApplyWay() {
        return applyWay;
    }

    public void setApplyWay(String applyWay) {
        this.applyWay = applyWay;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * The birthday arrives in whatever form the caller passes; no date parsing or format check
     * happens here, and show_birthday is not updated with it.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCardAddress() {
        return cardAddress;
    }

    public void setCardAddress(String cardAddress) {
        this.cardAddress = cardAddress;
    }

    public String getCardAddressCode() {
        return cardAddressCode;
    }

    public void setCardAddressCode(String cardAddressCode) {
        this.cardAddressCode = cardAddressCode;
    }

    public String getCardAddressShort() {
        return cardAddressShort;
    }

    public void setCardAddressShort(String cardAddressShort) {
        this.cardAddressShort = cardAddressShort;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCertIssuingOrg() {
        return certIssuingOrg;
    }

    public void setCertIssuingOrg(String certIssuingOrg) {
        this.certIssuingOrg = certIssuingOrg;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getCertValidity() {
        return certValidity;
    }

    /**
     * certValidity is kept as a single String; any range or date format inside it is the caller's
     * to build.
     */
    public void setCertValidity(String certValidity) {
        this.certValidity = certValidity;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistinctCode() {
        return distinctCode;
    }

    public void setDistinctCode(String distinctCode) {
        this.distinctCode = distinctCode;
    }

    public String getDomicile() {
        return domicile;
    }

    /**
     * domicile and show_domicile are set through separate setters; this one writes only the
     * request value.
     */
    public void setDomicile(String domicile) {
        this.domicile = domicile;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducationcode() {
        return educationcode;
    }

    public void setEducationcode(String educationcode) {
        this.educationcode = educationcode;
    }

    public String getGuardianMobile() {
        return guardianMobile;
    }

    public void setGuardianMobile(String guardianMobile) {
        this.guardianMobile = guardianMobile;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public String getGuardianRelation() {
        return guardianRelation;
    }

    public void setGuardianRelation(String guardianRelation) {
        this.guardianRelation = guardianRelation;
    }

    public String getGuardianSfzh() {
        return guardianSfzh;
    }

    public void setGuardianSfzh(String guardianSfzh) {
        this.guardianSfzh = guardianSfzh;
    }

    public String getGuoji() {
        return guoji;
    }

    public void setGuoji(String guoji) {
        this.guoji = guoji;
    }

    public String getGuojicode() {
        return guojicode;
    }

    /**
     * Only the code changes; guoji keeps its old text, so switching the choice means calling
     * setGuoji as well.
     */
    public void setGuojicode(String guojicode) {
        this.guojicode = guojicode;
    }

    public String getMedicalInsuranceType() {
        return medicalInsuranceType;
    }

    public void setMedicalInsuranceType(String medicalInsuranceType) {
        this.medicalInsuranceType = medicalInsuranceType;
    }

    public String getMedicalInsuranceTypeCode() {
        return medicalInsuranceTypeCode;
    }

    public void setMedicalInsuranceTypeCode(String medicalInsuranceTypeCode) {
        this.medicalInsuranceTypeCode = medicalInsuranceTypeCode;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * mobile, phone and guardianMobile are three separate strings; setting one copies nothing into
     * the others.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNationcode() {
        return nationcode;
    }

    public void setNationcode(String nationcode) {
        this.nationcode = nationcode;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getPersonStatus() {
        return personStatus;
    }

    public void setPersonStatus(String personStatus) {
        this.personStatus = personStatus;
    }

    public String getPersonType() {
        return personType;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getPhotoBuzId() {
        return photoBuzId;
    }

    public void setPhotoBuzId(String photoBuzId) {
        this.photoBuzId = photoBuzId;
    }

    public String getPicdownId() {
        return picdownId;
    }

    public void setPicdownId(String picdownId) {
        this.picdownId = picdownId;
    }

    public String getPicupId() {
        return picupId;
    }

    public void setPicupId(String picupId) {
        this.picupId = picupId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSexcode() {
        return sexcode;
    }

    /**
     * Same rule as the other code setters: sex and show_sex keep their old texts unless they are
     * set too.
     */
    public void setSexcode(String sexcode) {
        this.sexcode = sexcode;
    }

    public String getSfzh() {
        return sfzh;
    }

    /**
     * This is the application's own value; the static JinLinApp.sfzh of the signed-in user is
     * separate and is neither read nor written here.
     */
    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getShow_address() {
        return show_address;
    }

    /**
     * Changes only the display text; the address field that goes with the request keeps its own
     * value.
     */
    public void setShow_address(String show_address) {
        this.show_address = show_address;
    }

    public String getShow_birthday() {
        return show_birthday;
    }

    public void setShow_birthday(String show_birthday) {
        this.show_birthday = show_birthday;
    }

    public String getShow_cardAddress() {
        return show_cardAddress;
    }

    public void setShow_cardAddress(String show_cardAddress) {
        this.show_cardAddress = show_cardAddress;
    }

    public String getShow_card_category() {
        return show_card_category;
    }

    public void setShow_card_category(String show_card_category) {
        this.show_card_category = show_card_category;
    }

    public String getShow_cardid() {
        return show_cardid;
    }

    public void setShow_cardid(String show_cardid) {
        this.show_cardid = show_cardid;
    }

    public String getShow_certType() {
        return show_certType;
    }

    public void setShow_certType(String show_certType) {
        this.show_certType = show_certType;
    }

    public String getShow_certValidity() {
        return show_certValidity;
    }

    public void setShow_certValidity(String show_certValidity) {
        this.show_certValidity = show_certValidity;
    }

    public String getShow_country() {
        return show_country;
    }

    public void setShow_country(String show_country) {
        this.show_country = show_country;
    }

    public String getShow_distinctCode() {
        return show_distinctCode;
    }

    /**
     * Writes only the display text; distinctCode keeps whatever its own setter stored.
     */
    public void setShow_distinctCode(String show_distinctCode) {
        this.show_distinctCode = show_distinctCode;
    }

    public String getShow_domicile() {
        return show_domicile;
    }

    public void setShow_domicile(String show_domicile) {
        this.show_domicile = show_domicile;
    }

    public String getShow_link_phone() {
        return show_link_phone;
    }

    public void setShow_link_phone(String show_link_phone) {
        this.show_link_phone = show_link_phone;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public String getShow_nation() {
        return show_nation;
    }

    public void setShow_nation(String show_nation) {
        this.show_nation = show_nation;
    }

    public String getShow_number_quality() {
        return show_number_quality;
    }

    public void setShow_number_quality(String show_number_quality) {
        this.show_number_quality = show_number_quality;
    }

    public String getShow_occupation() {
        return show_occupation;
    }

    public void setShow_occupation(String show_occupation) {
        this.show_occupation = show_occupation;
    }

    public String getShow_people_state() {
        return show_people_state;
    }

    public void setShow_people_state(String show_people_state) {
        this.show_people_state = show_people_state;
    }

    public String getShow_phone() {
        return show_phone;
    }

    public void setShow_phone(String show_phone) {
        this.show_phone = show_phone;
    }

    public String getShow_phone_state() {
        return show_phone_state;
    }

    public void setShow_phone_state(String show_phone_state) {
        this.show_phone_state = show_phone_state;
    }

    public String getShow_service_bank() {
        return show_service_bank;
    }

    public void setShow_service_bank(String show_service_bank) {
        this.show_service_bank = show_service_bank;
    }

    public String getShow_sex() {
        return show_sex;
    }

    public void setShow_sex(String show_sex) {
        this.show_sex = show_sex;
    }

    public String getShow_trade() {
        return show_trade;
    }

    /**
     * Display copy only; trade itself is written by setTrade.
     */
    public void setShow_trade(String show_trade) {
        this.show_trade = show_trade;
    }

    /**
     * Null before a picture is set, after JinLinApp.setApplyCardParamSetImageNull and after
     * deserialization, so a caller must check for null before drawing it.
     */
    public Bitmap getShow_card_back_bitmap() {
        return show_card_back_bitmap;
    }

    /**
     * Keeps the caller's Bitmap reference, not a copy; recycling that bitmap elsewhere also
     * invalidates the one held here.
     */
    public void setShow_card_back_bitmap(Bitmap show_card_back_bitmap) {
        this.show_card_back_bitmap = show_card_back_bitmap;
    }

    public Bitmap getShow_card_right_bitmap() {
        return show_card_right_bitmap;
    }

    /**
     * Same rules as the back picture: kept by reference, dropped by setApplyCardParamSetImageNull
     * and lost when the object is serialized.
     */
    public void setShow_card_right_bitmap(Bitmap show_card_right_bitmap) {
        this.show_card_right_bitmap = show_card_right_bitmap;
    }

    public Bitmap getShow_card_selfie_bitmap() {
        return show_card_selfie_bitmap;
    }

    /**
     * Setting a new bitmap only replaces the reference; the old one is not recycled here and stays
     * in memory until nothing else refers to it.
     */
    public void setShow_card_selfie_bitmap(Bitmap show_card_selfie_bitmap) {
        this.show_card_selfie_bitmap = show_card_selfie_bitmap;
    }
}
