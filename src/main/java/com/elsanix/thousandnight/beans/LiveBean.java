/*
 * Holds one record of twenty-three String fields, with a getter and setter for each and no other
 * logic. No value is derived from another: status and statusStr, liveNumber and liveTotalNumber,
 * and singleMoney and totalMoney are all set separately, so they can disagree unless the caller
 * keeps them in step.
 */
package com.elsanix.thousandnight.beans;

public class LiveBean {
    /**
     * A String, so a caller tests it by text with equals; it is independent of statusStr, and
     * setting one never updates the other.
     */
    private String status;
    /**
     * Stored as given; it is null until set, and nothing here checks that it is present when other
     * fields are.
     */
    private String sdkId;
    private String coverPath;
    private String liveId;
    private String title;
    private String userId;
    private String ageStr;
    private String gender;
    private String nickName;
    private String thumb;
    /**
     * A String flag, not a boolean, so its values are whatever text setIsFocus receives; null
     * means it was never set.
     */
    private String isFocus;
    private String replayUrl;
    private String liveNumber;
    /**
     * Not computed from liveNumber; a caller wanting a count such as 3 of 10 must set both, and
     * both stay Strings.
     */
    private String liveTotalNumber;
    private String noticeNumber;
    private String liveSeries;
    private String number;
    /**
     * Only a stored id; the bean holds no link to another LiveBean object, so finding the parent
     * is up to the caller.
     */
    private String parentLiveId;
    private String singleMoney;
    /**
     * Not derived from singleMoney: for example, setting singleMoney to "5" leaves totalMoney
     * unchanged until setTotalMoney runs.
     */
    private String totalMoney;
    private String statusStr;
    /**
     * A String count, so sorting by it as text would put "100" before "20"; parse it first.
     */
    private String viewCount;
    /**
     * Free text: setType stores any string, null included, with no check against a fixed set of
     * values.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSdkId() {
        return sdkId;
    }

    public void setSdkId(String sdkId) {
        this.sdkId = sdkId;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAgeStr() {
        return ageStr;
    }

    public void setAgeStr(String ageStr) {
        this.ageStr = ageStr;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    public String getReplayUrl() {
        return replayUrl;
    }

    public void setReplayUrl(String replayUrl) {
        this.replayUrl = replayUrl;
    }

    public String getLiveNumber() {
        return liveNumber;
    }

    public void setLiveNumber(String liveNumber) {
        this.liveNumber = liveNumber;
    }

    public String getLiveTotalNumber() {
        return liveTotalNumber;
    }

    public void setLiveTotalNumber(String liveTotalNumber) {
        this.liveTotalNumber = liveTotalNumber;
    }

    public String getNoticeNumber() {
        return noticeNumber;
    }

    public void setNoticeNumber(String noticeNumber) {
        this.noticeNumber = noticeNumber;
    }

    public String getLiveSeries() {
        return liveSeries;
    }

    public void setLiveSeries(String liveSeries) {
        this.liveSeries = liveSeries;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getParentLiveId() {
        return parentLiveId;
    }

    public void setParentLiveId(String parentLiveId) {
        this.parentLiveId = parentLiveId;
    }

    public String getSingleMoney() {
        return singleMoney;
    }

    public void setSingleMoney(String singleMoney) {
        this.singleMoney = singleMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }
}
