/*
 * Holds a list of live entries together with one applyTime string, as a plain getter/setter data
 * holder with no logic beyond building strings. The outer class keeps the list reference it is
 * given and hands back that same reference. Each nested LiveBean keeps every one of its values as
 * a String, so times, money amounts, counts and flags arrive here unparsed, and any conversion
 * happens in the code that reads them. Both classes override toString, so a whole preview,
 * including every entry, can be printed in one call.
 */
package com.elsanix.thousandnight.beans;

import java.util.List;

/**
 * 直播预览实体类
 */

public class LivePreviewBean {
    /**
     * Builds text such as LivePreviewBean{applyTime='x', live=[]} for an empty list. The list part
     * comes from the List's own toString, which calls LiveBean.toString on each entry. A null
     * field prints as the word null, quoted for applyTime and bare for live.
     */
    @Override
    public String toString() {
        return "LivePreviewBean{" +
                "applyTime='" + applyTime + '\'' +
                ", live=" + live +
                '}';
    }

    /**
     * Kept as an unparsed String; nothing here checks its format, and it is null until
     * setApplyTime is called.
     */
    private String applyTime;
    /**
     * Stays null until setLive is called, so callers that iterate it must check for null first.
     */
    private List<LiveBean> live;

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this object.
     */
    public List<LiveBean> getLive() {
        return live;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here too; null is accepted.
     */
    public void setLive(List<LiveBean> live) {
        this.live = live;
    }

    /**
     * Static, so entries can be created without an outer LivePreviewBean instance. Every field is
     * a String and starts as null.
     */
    public static class LiveBean {
        private String ageStr;
        private String birthDay;
        private String coverPath;
        /**
         * startingTime, realStartingTime and endTime are separate, unchecked Strings; nothing here
         * keeps them in order or in one format.
         */
        private String startingTime;
        private String realStartingTime;
        private String endTime;
        private String gender;
        /**
         * isFocus and isSelected are Strings rather than booleans, so a caller compares them
         * against whatever text the source sends instead of testing true or false.
         */
        private String isFocus;
        private String liveId;
        private String parentLiveId;
        private String nickName;
        private String replayUrl;
        private String sdkId;
        private String status;
        private String statusStr;
        private String thumb;
        private String liveSeries;
        private String liveTotalNumber;
        /**
         * totalMoney and singleMoney are Strings, so sums or comparisons need a parse step in the
         * reading code, and this class accepts any text, including empty text.
         */
        private String totalMoney;
        private String title;
        private String liveNumber;
        private String singleMoney;
        private String type;
        private String isSelected;
        private String validityday;
        private String userId;

        /**
         * number and noticeNumber sit apart from the other fields but behave the same way: plain
         * Strings, null until set.
         */
        private String number;
        private String noticeNumber;

        public String getNoticeNumber() {
            return noticeNumber;
        }

        public void setNoticeNumber(String noticeNumber) {
            this.noticeNumber = noticeNumber;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getAgeStr() {
            return ageStr;
        }

        public void setAgeStr(String ageStr) {
            this.ageStr = ageStr;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public void setBirthDay(String birthDay) {
            this.birthDay = birthDay;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }

        public String getStartingTime() {
            return startingTime;
        }

        public void setStartingTime(String startingTime) {
            this.startingTime = startingTime;
        }

        public String getRealStartingTime() {
            return realStartingTime;
        }

        public void setRealStartingTime(String realStartingTime) {
            this.realStartingTime = realStartingTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(String isFocus) {
            this.isFocus = isFocus;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getParentLiveId() {
            return parentLiveId;
        }

        public void setParentLiveId(String parentLiveId) {
            this.parentLiveId = parentLiveId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getReplayUrl() {
            return replayUrl;
        }

        public void setReplayUrl(String replayUrl) {
            this.replayUrl = replayUrl;
        }

        public String getSdkId() {
            return sdkId;
        }

        public void setSdkId(String sdkId) {
            this.sdkId = sdkId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getLiveSeries() {
            return liveSeries;
        }

        public void setLiveSeries(String liveSeries) {
            this.liveSeries = liveSeries;
        }

        public String getLiveTotalNumber() {
            return liveTotalNumber;
        }

        public void setLiveTotalNumber(String liveTotalNumber) {
            this.liveTotalNumber = liveTotalNumber;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLiveNumber() {
            return liveNumber;
        }

        public void setLiveNumber(String liveNumber) {
            this.liveNumber = liveNumber;
        }

        public String getSingleMoney() {
            return singleMoney;
        }

        public void setSingleMoney(String singleMoney) {
            this.singleMoney = singleMoney;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }

        public String getValidityday() {
            return validityday;
        }

        public void setValidityday(String validityday) {
            this.validityday = validityday;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Lists number first, then the remaining fields in declaration order from ageStr to
         * userId, each wrapped in single quotes. A null value prints as 'null', so a missing value
         * and the literal text null look the same.
         */
        @Override
        public String toString() {
            return "LiveBean{" +
                    "number='" + number + '\'' +
                    ", ageStr='" + ageStr + '\'' +
                    ", birthDay='" + birthDay + '\'' +
                    ", coverPath='" + coverPath + '\'' +
                    ", startingTime='" + startingTime + '\'' +
                    ", realStartingTime='" + realStartingTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", gender='" + gender + '\'' +
                    ", isFocus='" + isFocus + '\'' +
                    ", liveId='" + liveId + '\'' +
                    ", parentLiveId='" + parentLiveId + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", replayUrl='" + replayUrl + '\'' +
                    ", sdkId='" + sdkId + '\'' +
                    ", status='" + status + '\'' +
                    ", statusStr='" + statusStr + '\'' +
                    ", thumb='" + thumb + '\'' +
                    ", liveSeries='" + liveSeries + '\'' +
                    ", liveTotalNumber='" + liveTotalNumber + '\'' +
                    ", totalMoney='" + totalMoney + '\'' +
                    ", title='" + title + '\'' +
                    ", liveNumber='" + liveNumber + '\'' +
                    ", singleMoney='" + singleMoney + '\'' +
                    ", type='" + type + '\'' +
                    ", isSelected='" + isSelected + '\'' +
                    ", validityday='" + validityday + '\'' +
                    ", userId='" + userId + '\'' +
                    '}';
        }
    }
}
