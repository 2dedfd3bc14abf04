/*
 * Holds one record of twenty String fields, each with a getter and setter that do nothing but read
 * or write it. No field is derived from another, no value is parsed or checked, and every field is
 * null until its setter runs.
 */
package com.elsanix.thousandnight.beans;

public class DanceHallBean {
    /**
     * A String id, so lookups by it compare text; nothing here ensures it is non-null or unique.
     */
    private String danceHallId;
    private String title;
    private String nickName;
    private String thumb;
    private String provinceName;
    private String address;
    private String danceFirstName;
    private String dancePartenerType;
    private String createTime;
    /**
     * Stored as free text; nothing limits it to a fixed set of values.
     */
    private String gender;
    private String age;
    /**
     * Kept as given; no distance is computed here from address or provinceName, so it can disagree
     * with them.
     */
    private String distance;
    private String danceTime;
    /**
     * Number-like values such as this one, viewNum, commentNum and zanNum are Strings, so adding
     * or sorting them needs the caller to parse them first; sorting them as text puts "10" before
     * "9".
     */
    private String peopleNum;
    private String grade;
    private String content;
    private String viewNum;
    private String commentNum;
    /**
     * Changed only by setZanNum replacing the whole string; the bean holds no counter logic.
     */
    private String zanNum;
    /**
     * A String here, while LecturerDetailBean and ClassIfication keep userId as an int, so
     * comparing ids across them needs a conversion.
     */
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDanceHallId() {
        return danceHallId;
    }

    public void setDanceHallId(String danceHallId) {
        this.danceHallId = danceHallId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDanceFirstName() {
        return danceFirstName;
    }

    public void setDanceFirstName(String danceFirstName) {
        this.danceFirstName = danceFirstName;
    }

    public String getDancePartenerType() {
        return dancePartenerType;
    }

    public void setDancePartenerType(String dancePartenerType) {
        this.dancePartenerType = dancePartenerType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDanceTime() {
        return danceTime;
    }

    public void setDanceTime(String danceTime) {
        this.danceTime = danceTime;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getViewNum() {
        return viewNum;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getZanNum() {
        return zanNum;
    }

    public void setZanNum(String zanNum) {
        this.zanNum = zanNum;
    }
}
