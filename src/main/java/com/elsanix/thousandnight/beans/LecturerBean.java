/*
 * Holds a flat record of 55 fields: age and userId are ints, and every other field is a String,
 * counts, coordinates, times and the balance included. Each field has one getter returning it and
 * one setter storing its argument unchanged, with no validation, trimming or cross-field
 * derivation, so paired values such as classLat and classLng, or validityTime and validitytimestr,
 * agree only if callers set both. toString renders every field in declaration order, which is also
 * the order of the accessors below.
 */
package com.elsanix.thousandnight.beans;

public class LecturerBean {

    /**
     * An int that reads 0 until set, so a missing age looks like age 0; nothing recomputes it from
     * the birthday String or the other way round.
     */
    private int age;
    /**
     * attentioncount, coursecount and fanscount are text, so sorting them as Strings puts "10"
     * before "9"; arithmetic on them needs parsing, and Integer.parseInt throws
     * NumberFormatException on null or non-numeric text.
     */
    private String attentioncount;
    /**
     * balance is a String, so any sum or comparison depends on the caller converting it; the bean
     * keeps no numeric form.
     */
    private String balance;
    private String birthday;
    /**
     * cityId, districtId and provinceId are separate Strings; setting one does not clear or check
     * the others.
     */
    private String cityId;
    /**
     * classAddress, classGeocode, classLat and classLng form one group and lastGeocode, lastLat
     * and lastLng another; setting one group leaves the other untouched.
     */
    private String classAddress;
    private String classGeocode;
    /**
     * Coordinates are Strings, so "31.2" needs Double.parseDouble to become 31.2, and setting
     * classLat without classLng leaves the older partner value in place.
     */
    private String classLat;
    private String classLng;
    private String companyId;
    private String companyname;
    private String continueSignDays;
    private String coursecount;
    /**
     * createTime, like the other time fields, is text in whatever format the setter received.
     */
    private String createTime;
    private String districtId;
    private String dtype;
    /**
     * endTime and startTime are text, so comparing them as Strings matches time order only when
     * both use the same fixed-width format; "9:00" sorts after "10:00".
     */
    private String endTime;
    private String fanscount;
    /**
     * gender is a String here but an int in DeliveryUserBean, so copying between the two needs a
     * conversion.
     */
    private String gender;
    private String introduce;
    private String invitecode;
    private String iphoneAuthorize;
    private String lastGeocode;
    private String lastLat;
    private String lastLng;
    /**
     * lastSignDate, continueSignDays and rewardSignDays are stored as given; no setter advances or
     * resets the day counts from the date.
     */
    private String lastSignDate;
    private String liveAuthority;
    private String mobile;
    private String musicVip;
    /**
     * musicVipEndtime and musicVipEndtimestr are set independently, so the second is not refreshed
     * when the first changes; the same holds for validityTime and validitytimestr.
     */
    private String musicVipEndtime;
    private String musicVipEndtimestr;
    private String nickName;
    private String openid;
    private String password;
    private String payPpwd;
    private String pid;
    private String point;
    private String provinceId;
    private String qqAuthorize;
    private String rewardSignDays;
    /**
     * role, status, type, utype and dtype are plain Strings; no allowed set of values is checked
     * here.
     */
    private String role;
    private String salt;
    private String sign;
    private String startTime;
    private String status;
    private String tencentIdentity;
    private String tencentSign;
    private String thumb;
    private String type;
    /**
     * userId is an int defaulting to 0, while DeliveryUserBean and CostumeMadeList keep userId as
     * a String; Integer.valueOf(5).equals("5") is false, so cross-bean matches need one side
     * converted, e.g. String.valueOf(userId).
     */
    private int userId;
    private String userNo;
    private String utype;
    private String validityTime;
    private String validitytimestr;
    private String wechatAuthorize;

    /**
     * Concatenates all 55 fields in declaration order into one line; Strings appear in single
     * quotes and print 'null' when unset, while age and userId print bare and show 0 when unset.
     * With only nickName "x" set, the text starts LecturerBean{age=0, attentioncount='null' and
     * contains nickName='x'.
     */
    @Override
    public String toString() {
        return "LecturerBean{" +
                "age=" + age +
                ", attentioncount='" + attentioncount + '\'' +
                ", balance='" + balance + '\'' +
                ", birthday='" + birthday + '\'' +
                ", cityId='" + cityId + '\'' +
                ", classAddress='" + classAddress + '\'' +
                ", classGeocode='" + classGeocode + '\'' +
                ", classLat='" + classLat + '\'' +
                ", classLng='" + classLng + '\'' +
                ", companyId='" + companyId + '\'' +
                ", companyname='" + companyname + '\'' +
                ", continueSignDays='" + continueSignDays + '\'' +
                ", coursecount='" + coursecount + '\'' +
                ", createTime='" + createTime + '\'' +
                ", districtId='" + districtId + '\'' +
                ", dtype='" + dtype + '\'' +
                ", endTime='" + endTime + '\'' +
                ", fanscount='" + fanscount + '\'' +
                ", gender='" + gender + '\'' +
                ", introduce='" + introduce + '\'' +
                ", invitecode='" + invitecode + '\'' +
                ", iphoneAuthorize='" + iphoneAuthorize + '\'' +
                ", lastGeocode='" + lastGeocode + '\'' +
                ", lastLat='" + lastLat + '\'' +
                ", lastLng='" + lastLng + '\'' +
                ", lastSignDate='" + lastSignDate + '\'' +
                ", liveAuthority='" + liveAuthority + '\'' +
                ", mobile='" + mobile + '\'' +
                ", musicVip='" + musicVip + '\'' +
                ", musicVipEndtime='" + musicVipEndtime + '\'' +
                ", musicVipEndtimestr='" + musicVipEndtimestr + '\'' +
                ", nickName='" + nickName + '\'' +
                ", openid='" + openid + '\'' +
                ", password='" + password + '\'' +
                ", payPpwd='" + payPpwd + '\'' +
                ", pid='" + pid + '\'' +
                ", point='" + point + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", qqAuthorize='" + qqAuthorize + '\'' +
                ", rewardSignDays='" + rewardSignDays + '\'' +
                ", role='" + role + '\'' +
                ", salt='" + salt + '\'' +
                ", sign='" + sign + '\'' +
                ", startTime='" + startTime + '\'' +
                ", status='" + status + '\'' +
                ", tencentIdentity='" + tencentIdentity + '\'' +
                ", tencentSign='" + tencentSign + '\'' +
                ", thumb='" + thumb + '\'' +
                ", type='" + type + '\'' +
                ", userId=" + userId +
                ", userNo='" + userNo + '\'' +
                ", utype='" + utype + '\'' +
                ", validityTime='" + validityTime + '\'' +
                ", validitytimestr='" + validitytimestr + '\'' +
                ", wechatAuthorize='" + wechatAuthorize + '\'' +
                '}';
    }

    public int getAge() {
        return age;
    }

    /**
     * Accepts any int, negative values included, since nothing checks the range.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public String getAttentioncount() {
        return attentioncount;
    }

    public void setAttentioncount(String attentioncount) {
        this.attentioncount = attentioncount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getClassAddress() {
        return classAddress;
    }

    public void setClassAddress(String classAddress) {
        this.classAddress = classAddress;
    }

    public String getClassGeocode() {
        return classGeocode;
    }

    public void setClassGeocode(String classGeocode) {
        this.classGeocode = classGeocode;
    }

    public String getClassLat() {
        return classLat;
    }

    public void setClassLat(String classLat) {
        this.classLat = classLat;
    }

    public String getClassLng() {
        return classLng;
    }

    public void setClassLng(String classLng) {
        this.classLng = classLng;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getContinueSignDays() {
        return continueSignDays;
    }

    public void setContinueSignDays(String continueSignDays) {
        this.continueSignDays = continueSignDays;
    }

    public String getCoursecount() {
        return coursecount;
    }

    public void setCoursecount(String coursecount) {
        this.coursecount = coursecount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDtype() {
        return dtype;
    }

    public void setDtype(String dtype) {
        this.dtype = dtype;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the text unchanged; null here means the setter was never called or was called with
     * null.
     */
    public String getFanscount() {
        return fanscount;
    }

    public void setFanscount(String fanscount) {
        this.fanscount = fanscount;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public String getIphoneAuthorize() {
        return iphoneAuthorize;
    }

    public void setIphoneAuthorize(String iphoneAuthorize) {
        this.iphoneAuthorize = iphoneAuthorize;
    }

    public String getLastGeocode() {
        return lastGeocode;
    }

    public void setLastGeocode(String lastGeocode) {
        this.lastGeocode = lastGeocode;
    }

    /**
     * Returns the last* latitude, which is independent of getClassLat; the two may hold different
     * values at the same time.
     */
    public String getLastLat() {
        return lastLat;
    }

    public void setLastLat(String lastLat) {
        this.lastLat = lastLat;
    }

    public String getLastLng() {
        return lastLng;
    }

    public void setLastLng(String lastLng) {
        this.lastLng = lastLng;
    }

    public String getLastSignDate() {
        return lastSignDate;
    }

    public void setLastSignDate(String lastSignDate) {
        this.lastSignDate = lastSignDate;
    }

    public String getLiveAuthority() {
        return liveAuthority;
    }

    public void setLiveAuthority(String liveAuthority) {
        this.liveAuthority = liveAuthority;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMusicVip() {
        return musicVip;
    }

    public void setMusicVip(String musicVip) {
        this.musicVip = musicVip;
    }

    public String getMusicVipEndtime() {
        return musicVipEndtime;
    }

    public void setMusicVipEndtime(String musicVipEndtime) {
        this.musicVipEndtime = musicVipEndtime;
    }

    public String getMusicVipEndtimestr() {
        return musicVipEndtimestr;
    }

    public void setMusicVipEndtimestr(String musicVipEndtimestr) {
        this.musicVipEndtimestr = musicVipEndtimestr;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPayPpwd() {
        return payPpwd;
    }

    public void setPayPpwd(String payPpwd) {
        this.payPpwd = payPpwd;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * point is held as text like the counts above, so adding to it needs parsing first.
     */
    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getQqAuthorize() {
        return qqAuthorize;
    }

    public void setQqAuthorize(String qqAuthorize) {
        this.qqAuthorize = qqAuthorize;
    }

    public String getRewardSignDays() {
        return rewardSignDays;
    }

    public void setRewardSignDays(String rewardSignDays) {
        this.rewardSignDays = rewardSignDays;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Stores the int as given; 0 is also what an unset bean reports, so the getter cannot tell a
     * stored 0 from no call.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getUtype() {
        return utype;
    }

    public void setUtype(String utype) {
        this.utype = utype;
    }

    /**
     * Returns the raw text; any expiry check must parse it, since comparing two such Strings
     * orders them by characters, not by time.
     */
    public String getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }

    public String getValiditytimestr() {
        return validitytimestr;
    }

    public void setValiditytimestr(String validitytimestr) {
        this.validitytimestr = validitytimestr;
    }

    public String getWechatAuthorize() {
        return wechatAuthorize;
    }

    /**
     * Like every setter in the class, stores the reference as passed and returns void, so calls
     * cannot be chained.
     */
    public void setWechatAuthorize(String wechatAuthorize) {
        this.wechatAuthorize = wechatAuthorize;
    }
}
