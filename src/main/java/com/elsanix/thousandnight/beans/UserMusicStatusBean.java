/*
 * Holds a music VIP status as an int beside an end-time string, a nick name and a thumb, all
 * through plain accessors.
 */
package com.elsanix.thousandnight.beans;

public class UserMusicStatusBean {
    /**
     * Defaults to 0 when never set, as Java does for int fields.
     */
    private int musicVip;
    /**
     * Kept as display text; it is not parsed into a date here.
     */
    private String musicVipEndtimestr;
    private String nickName;
    private String thumb;

    public int getMusicVip() {
        return musicVip;
    }

    public void setMusicVip(int musicVip) {
        this.musicVip = musicVip;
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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
