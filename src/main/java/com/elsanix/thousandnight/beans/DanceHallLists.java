/*
 * Holds twelve fields for one entry, four as int and eight as String, with a getter and setter for
 * each and no other logic. Its fields match DancePartnerDetail's, except that this class keeps an
 * int id where that class keeps a String userId.
 */
package com.elsanix.thousandnight.beans;

public class DanceHallLists {
    private int id;
    private String age;
    private String danceTime;
    /**
     * Holds an int, so an unset value reads 0, which a caller cannot tell apart from a value that
     * was set to 0.
     */
    private int dancesName;
    private String explain;
    /**
     * Height and age are Strings, so they are stored as given with no unit or number check.
     */
    private String height;
    /**
     * Like sex, an int that defaults to 0; setLevel stores any int, negatives included.
     */
    private int level;
    private String nickName;
    /**
     * Stored as given; no lookup or format check is made on it.
     */
    private String regionCode;
    private int sex;
    private String thumb;
    private String trainingClassName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDanceTime() {
        return danceTime;
    }

    public void setDanceTime(String danceTime) {
        this.danceTime = danceTime;
    }

    public int getDancesName() {
        return dancesName;
    }

    public void setDancesName(int dancesName) {
        this.dancesName = dancesName;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTrainingClassName() {
        return trainingClassName;
    }

    public void setTrainingClassName(String trainingClassName) {
        this.trainingClassName = trainingClassName;
    }
}
