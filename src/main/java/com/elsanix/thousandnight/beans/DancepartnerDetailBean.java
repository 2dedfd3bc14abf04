/*
 * Pairs an int checkUserPermissions value with one nested DancePartnerDetail holder that carries
 * twelve fields. The outer getter returns the same nested object that was set, so edits made to it
 * through either side are shared; the two outer fields start at 0 and null.
 */
package com.elsanix.thousandnight.beans;

public class DancepartnerDetailBean {
    /**
     * An int with no named constants here; setCheckUserPermissions stores any value, and an unset
     * bean reads 0.
     */
    private int checkUserPermissions;
    /**
     * Null until set, so code reading nested fields must check it first or it will hit a
     * NullPointerException.
     */
    private DancePartnerDetail dancePartnerDetail;

    public int getCheckUserPermissions() {
        return checkUserPermissions;
    }

    public void setCheckUserPermissions(int checkUserPermissions) {
        this.checkUserPermissions = checkUserPermissions;
    }

    public DancePartnerDetail getDancePartnerDetail() {
        return dancePartnerDetail;
    }

    public void setDancePartnerDetail(DancePartnerDetail dancePartnerDetail) {
        this.dancePartnerDetail = dancePartnerDetail;
    }

    /**
     * Static, so it can be created on its own; its fields match DanceHallLists, except for a
     * String userId in place of an int id.
     */
    public static class DancePartnerDetail {
        private String thumb;
        private String nickName;
        /**
         * An int like dancesName and level: each defaults to 0, and no setter limits its range.
         */
        private int sex;
        private String age;
        private int dancesName;
        /**
         * A String here, unlike the int userId in LecturerDetailBean, so matching the two needs a
         * conversion.
         */
        private String userId;
        private String height;
        private int level;
        private String trainingClassName;
        private String danceTime;
        private String regionCode;
        /**
         * Stored as given; its length and content are not checked.
         */
        private String explain;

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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public int getDancesName() {
            return dancesName;
        }

        public void setDancesName(int dancesName) {
            this.dancesName = dancesName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getTrainingClassName() {
            return trainingClassName;
        }

        public void setTrainingClassName(String trainingClassName) {
            this.trainingClassName = trainingClassName;
        }

        public String getDanceTime() {
            return danceTime;
        }

        public void setDanceTime(String danceTime) {
            this.danceTime = danceTime;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }
    }
}
