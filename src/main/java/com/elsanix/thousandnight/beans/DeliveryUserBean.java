/*
 * Holds one flat record of twenty-two fields, all Strings except gender (int) and birthday (long),
 * with one getter and one setter per field. Every setter stores its argument as given, so related
 * fields such as birthday and ageStr, workYears and yearsName, or positionGrade and gradeName are
 * never derived from or checked against each other. No toString is declared, so printing an
 * instance shows only the Object default of class name and hash code.
 */
package com.elsanix.thousandnight.beans;

public class DeliveryUserBean {

    private String positionId;
    private String deliveryInfo;
    /**
     * userId is a String here but an int in LecturerBean, and Integer.valueOf(5).equals("5") is
     * false, so matching the two needs one side converted first.
     */
    private String userId;
    private String positionName;
    private String isDel;
    private String positionDesc;
    /**
     * gender is an int defaulting to 0, whereas LecturerBean holds gender as a String, so moving a
     * value between the two needs String.valueOf or Integer.parseInt.
     */
    private int gender;
    private String cityName;
    /**
     * birthday is a long that reads 0 until set, while createTime is text, so the two times come
     * in different forms and cannot be compared without converting one.
     */
    private long birthday;
    private String ageStr;
    private String yearsName;
    private String thumb;
    /**
     * Salary bounds are Strings, so a direct comparison is textual: "900".compareTo("1000") is
     * positive, ranking 900 above 1000; numeric order needs parsing, and Integer.parseInt throws
     * NumberFormatException on null or non-numeric text.
     */
    private String salaryBegin;
    private String positionGrade;
    private String deliveryId;
    private String salaryType;
    private String createTime;
    private String deliveryVideo;
    private String nickName;
    private String workYears;
    private String gradeName;
    private String salaryEnd;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(String deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public String getPositionDesc() {
        return positionDesc;
    }

    public void setPositionDesc(String positionDesc) {
        this.positionDesc = positionDesc;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getAgeStr() {
        return ageStr;
    }

    public void setAgeStr(String ageStr) {
        this.ageStr = ageStr;
    }

    public String getYearsName() {
        return yearsName;
    }

    public void setYearsName(String yearsName) {
        this.yearsName = yearsName;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getSalaryBegin() {
        return salaryBegin;
    }

    public void setSalaryBegin(String salaryBegin) {
        this.salaryBegin = salaryBegin;
    }

    public String getPositionGrade() {
        return positionGrade;
    }

    public void setPositionGrade(String positionGrade) {
        this.positionGrade = positionGrade;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getSalaryType() {
        return salaryType;
    }

    public void setSalaryType(String salaryType) {
        this.salaryType = salaryType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeliveryVideo() {
        return deliveryVideo;
    }

    public void setDeliveryVideo(String deliveryVideo) {
        this.deliveryVideo = deliveryVideo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getWorkYears() {
        return workYears;
    }

    public void setWorkYears(String workYears) {
        this.workYears = workYears;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getSalaryEnd() {
        return salaryEnd;
    }

    public void setSalaryEnd(String salaryEnd) {
        this.salaryEnd = salaryEnd;
    }
}
