/*
 * Holds the display data for one list entry: name, duration text, type, clip flag, position, and
 * two public ints p_number and p_id that also have accessors. The constructor takes name,
 * duration, type and position; isClip, p_number and p_id keep their defaults (false, 0, 0) until
 * their setters are called.
 */
package com.elsanix.thousandnight.ui.musicclip;

public class MusicClipListBean {
    private String  musicName;//音乐名称
    private String SongDuration;//时长
    private String musicType;//类别
    private boolean isClip;//是否剪辑 true为已剪辑
    /**
     * Set by the constructor and readable through getNum and setNum.
     */
    private int num;//第几个
    /**
     * Public, so callers can skip the accessors below and write it directly.
     */
    public int p_number;
    public int p_id;

    public int getP_number() {
        return p_number;
    }

    public void setP_number(int p_number) {
        this.p_number = p_number;
    }

    public int getP_id() {
        return p_id;
    }

    public void setP_id(int p_id) {
        this.p_id = p_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public MusicClipListBean(String musicName,
                             String songDuration,
                             String musicType, int num) {
        this.musicName = musicName;
        // The field is capitalised and the parameter is not, so no this. prefix is needed to tell
        // them apart.
        SongDuration = songDuration;
        this.musicType = musicType;
        this.isClip = isClip;
        this.num = num;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getSongDuration() {
        return SongDuration;
    }

    public void setSongDuration(String songDuration) {
        SongDuration = songDuration;
    }

    public String getMusicType() {
        return musicType;
    }

    public void setMusicType(String musicType) {
        this.musicType = musicType;
    }

    public boolean isClip() {
        return isClip;
    }

    /**
     * This is the only way to make isClip true after construction.
     */
    public void setClip(boolean clip) {
        isClip = clip;
    }
}
