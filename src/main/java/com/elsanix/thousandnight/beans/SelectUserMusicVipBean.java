/*
 * Holds three int values and one String, num, as a plain bean with getters and setters and no
 * logic; the ints default to 0 and num to null until set.
 */
package com.elsanix.thousandnight.beans;

/**
 * @remark 音乐的VIP实体类
 */
public class SelectUserMusicVipBean {
    private int musicSingle;
    private int musicVip;
    /**
     * Text, not a number type, so any arithmetic on it needs a parse first.
     */
    private String num;
    private int singleVip;

    public int getMusicSingle() {
        return musicSingle;
    }
    public void setMusicSingle(int musicSingle) {
        this.musicSingle = musicSingle;
    }
    public int getMusicVip() {
        return musicVip;
    }
    public void setMusicVip(int musicVip) {
        this.musicVip = musicVip;
    }
    public String getNum() {
        return num;
    }
    public void setNum(String num) {
        this.num = num;
    }
    public int getSingleVip() {
        return singleVip;
    }
    public void setSingleVip(int singleVip) {
        this.singleVip = singleVip;
    }
}
