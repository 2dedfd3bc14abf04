/*
 * Holds one job position as sixteen Strings with plain accessors, covering what the position is
 * and pays, where it is and what experience and grade it asks for, who posted it, and an
 * application's delivery details alongside the positionId. No setter validates or converts
 * anything.
 */
package com.elsanix.thousandnight.beans;

public class PositonBean {
    private String positionName;
    private String typeName;
    /**
     * salaryType, salaryBegin and salaryEnd are three separate texts; nothing here checks that
     * begin is not above end or that either parses as a number, so a range such as "8000" to
     * "5000" is stored as given.
     */
    private String salaryType;
    private String salaryBegin;
    private String salaryEnd;
    private String userId;
    private String cityName;
    private String yearsName;
    /**
     * cityName, yearsName and gradeName hold only names; the bean carries no id beside them to
     * look them up by.
     */
    private String gradeName;
    private String thumb;
    private String nickName;
    private String positionDesc;
    /**
     * deliveryInfo and deliveryVideo are plain text; a video reference is stored as given and is
     * not checked to point anywhere.
     */
    private String deliveryInfo;
    private String deliveryVideo;
    /**
     * positionId and deliveryId are independent: a bean may have a positionId while deliveryId is
     * still null, and nothing here ties the delivery fields to a given position.
     */
    private String positionId;
    private String deliveryId;

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getSalaryType() {
        return salaryType;
    }

    public void setSalaryType(String salaryType) {
        this.salaryType = salaryType;
    }

    public String getSalaryBegin() {
        return salaryBegin;
    }

    public void setSalaryBegin(String salaryBegin) {
        this.salaryBegin = salaryBegin;
    }

    public String getSalaryEnd() {
        return salaryEnd;
    }

    public void setSalaryEnd(String salaryEnd) {
        this.salaryEnd = salaryEnd;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getYearsName() {
        return yearsName;
    }

    public void setYearsName(String yearsName) {
        this.yearsName = yearsName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPositionDesc() {
        return positionDesc;
    }

    public void setPositionDesc(String positionDesc) {
        this.positionDesc = positionDesc;
    }

    public String getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(String deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public String getDeliveryVideo() {
        return deliveryVideo;
    }

    public void setDeliveryVideo(String deliveryVideo) {
        this.deliveryVideo = deliveryVideo;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }
}
