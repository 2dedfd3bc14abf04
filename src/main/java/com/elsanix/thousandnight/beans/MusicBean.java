package com.elsanix.thousandnight.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds one song with its playing state: its ids, display data, where its file is saved, rhythm
 * data and several flags. It implements Serializable, so it can be written out whole, together
 * with the nested list of other MusicBeans it carries.
 */
public class MusicBean implements Serializable {
    private String name;
    private String singer;
    private String duration;
    /**
     * musicId is a primitive long, so an unset song reports 0; code that treats 0 as "no song"
     * cannot tell it apart from a real id of 0.
     */
    private long musicId;
    private String fileId;
    private String url;
    private String dataId;
    /**
     * select, check and clip are primitive booleans that start false; they are not derived from
     * any other field, and each setter is the only way to change them.
     */
    private boolean select;
    /**
     * Serializing a song also writes every MusicBean reachable through this list and through their
     * own lists, so long chains make the output larger.
     */
    private ArrayList<MusicBean> searchHistoryList;
    private String fileSavePath;
    /**
     * isLike and isChange are ints, not booleans, so an unset value reads 0.
     */
    private int isLike;
    private String bpm;
    private int androidFirstBeat;
    /**
     * bpm and androidClipTime are text while androidFirstBeat is an int, so timing values come in
     * two forms and the text ones must be parsed before they are combined.
     */
    private String androidClipTime;
    private int isChange;
    private boolean check;
    private boolean clip;
    private String albumName;
    private String cover;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getMusicId() {
        return musicId;
    }

    public void setMusicId(long musicId) {
        this.musicId = musicId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public ArrayList<MusicBean> getSearchHistoryList() {
        return searchHistoryList;
    }

    public void setSearchHistoryList(ArrayList<MusicBean> searchHistoryList) {
        this.searchHistoryList = searchHistoryList;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getBpm() {
        return bpm;
    }

    public void setBpm(String bpm) {
        this.bpm = bpm;
    }

    public int getAndroidFirstBeat() {
        return androidFirstBeat;
    }

    public void setAndroidFirstBeat(int androidFirstBeat) {
        this.androidFirstBeat = androidFirstBeat;
    }

    public String getAndroidClipTime() {
        return androidClipTime;
    }

    public void setAndroidClipTime(String androidClipTime) {
        this.androidClipTime = androidClipTime;
    }

    public int getIsChange() {
        return isChange;
    }

    public void setIsChange(int isChange) {
        this.isChange = isChange;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isClip() {
        return clip;
    }

    public void setClip(boolean clip) {
        this.clip = clip;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
