/*
 * Stores a user's profile as a flat set of string fields, each read and written through its own
 * getter and setter with no checks, so any field may be null or hold any text. Counts,
 * coordinates, age and birthday are kept as strings too, so code that needs numbers or dates must
 * parse them and handle null or malformed text. The class implements Serializable and holds only
 * strings, so a whole instance can go through Java serialization; with no serialVersionUID
 * declared, adding, removing or retyping a field changes the serialized form.
 */
package com.elsanix.thousandnight.beans;

import java.io.Serializable;

/**
 * A user's profile as the backend sends it.
 */
public class User implements Serializable {
    /**
     * No equals or hashCode is defined, so two User objects with the same userId are still
     * different objects to collections; compare userId values when the same user must be
     * recognised.
     */
    private String userId;
    private String nickName;
    private String mobile;
    /**
     * type and role are separate string fields; nothing here links them or limits their values.
     */
    private String type;
    /**
     * qqAuthorize and wechatAuthorize are free-form strings with no set of allowed values in this
     * class.
     */
    private String qqAuthorize;
    private String wechatAuthorize;
    private String thumb;
    private String gender;
    /**
     * age and birthday are both stored as text and never reconciled, so one can disagree with the
     * other.
     */
    private String age;
    private String sign;
    private String role;
    private String birthday;
    /**
     * provinceId, cityId and districtId are independent strings; setting one does not clear or
     * check the others.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    /**
     * classLng and classLat form one coordinate pair kept as text; nothing keeps the two in step,
     * so setting only one leaves its partner null or stale.
     */
    private String classLng;
    private String classLat;
    private String classAddress;
    private String introduce;
    /**
     * lastLng and lastLat are a second coordinate pair, stored apart from the class pair, with the
     * same text form and no pairing checks.
     */
    private String lastLng;
    private String lastLat;
    private String point;
    /**
     * focusNo, fansNo, likeNo and commentNo are counts in string form; "12" must go through
     * Integer.parseInt, which throws NumberFormatException on null or on text such as "1.2k".
     */
    private String focusNo;
    private String fansNo;
    private String likeNo;
    private String commentNo;
    private String attention;
    /**
     * beipinglun, beizan, fensi and guanzhu sit beside the counts above but are separate strings;
     * nothing is copied between them.
     */
    private String beipinglun;
    private String beizan;
    private String fensi;
    private String guanzhu;
    private String tencentIdentity;
    private String tencentSign;
    /**
     * A string, not a boolean, so a check must compare text rather than test a flag.
     */
    private String vipstatus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQqAuthorize() {
        return qqAuthorize;
    }

    public void setQqAuthorize(String qqAuthorize) {
        this.qqAuthorize = qqAuthorize;
    }

    public String getWechatAuthorize() {
        return wechatAuthorize;
    }

    public void setWechatAuthorize(String wechatAuthorize) {
        this.wechatAuthorize = wechatAuthorize;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getClassLng() {
        return classLng;
    }

    public void setClassLng(String classLng) {
        this.classLng = classLng;
    }

    public String getClassLat() {
        return classLat;
    }

    public void setClassLat(String classLat) {
        this.classLat = classLat;
    }

    public String getClassAddress() {
        return classAddress;
    }

    public void setClassAddress(String classAddress) {
        this.classAddress = classAddress;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getLastLng() {
        return lastLng;
    }

    public void setLastLng(String lastLng) {
        this.lastLng = lastLng;
    }

    public String getLastLat() {
        return lastLat;
    }

    public void setLastLat(String lastLat) {
        this.lastLat = lastLat;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getFocusNo() {
        return focusNo;
    }

    public void setFocusNo(String focusNo) {
        this.focusNo = focusNo;
    }

    public String getFansNo() {
        return fansNo;
    }

    public void setFansNo(String fansNo) {
        this.fansNo = fansNo;
    }

    public String getLikeNo() {
        return likeNo;
    }

    public void setLikeNo(String likeNo) {
        this.likeNo = likeNo;
    }

    public String getCommentNo() {
        return commentNo;
    }

    public void setCommentNo(String commentNo) {
        this.commentNo = commentNo;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getBeipinglun() {
        return beipinglun;
    }

    public void setBeipinglun(String beipinglun) {
        this.beipinglun = beipinglun;
    }

    public String getBeizan() {
        return beizan;
    }

    public void setBeizan(String beizan) {
        this.beizan = beizan;
    }

    public String getFensi() {
        return fensi;
    }

    public void setFensi(String fensi) {
        this.fensi = fensi;
    }

    public String getGuanzhu() {
        return guanzhu;
    }

    public void setGuanzhu(String guanzhu) {
        this.guanzhu = guanzhu;
    }

    public String getTencentIdentity() {
        return tencentIdentity;
    }

    public void setTencentIdentity(String tencentIdentity) {
        this.tencentIdentity = tencentIdentity;
    }

    public String getTencentSign() {
        return tencentSign;
    }

    public void setTencentSign(String tencentSign) {
        this.tencentSign = tencentSign;
    }

    public String getVipstatus() {
        return vipstatus;
    }

    public void setVipstatus(String vipstatus) {
        this.vipstatus = vipstatus;
    }
}
