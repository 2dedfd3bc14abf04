/*
 * Holds one search hit of any kind in a single flat shape, with id fields for music, moments,
 * albums, courses, news, params, users and videos beside shared display fields and counts, all
 * Strings. Nothing here enforces which fields are set together, so any of them may be null. It
 * implements Serializable, and because every field is a String, the whole bean can be written out.
 */
package com.elsanix.thousandnight.beans;

import java.io.Serializable;

public class SreachResultBean implements Serializable {
    private String musicid;
    private String title;
    private String url;
    private String momentid;
    private String albumid;
    private String courseid;
    private String newsid;
    /**
     * The eight id fields are independent; nothing here ensures exactly one is set, so code that
     * chooses among them must handle none or several being present.
     */
    private String paramid;
    private String role;
    private String userid;
    private String videoid;
    /**
     * age, sex, commcount and likecount are text, so any numeric use needs parsing; compared as
     * strings, "100" sorts before "99".
     */
    private String age;
    private String commcount;
    private String content;
    private String cover;
    private String createtimestr;
    private String img;
    /**
     * img and imgs are separate Strings; imgs is a single text value, so any list inside it must
     * be split by the caller.
     */
    private String imgs;
    private String likecount;
    private String sex;
    /**
     * type is a String, so branching on it compares text; an unset type is null, and a switch
     * statement on it would throw a NullPointerException.
     */
    private String type;
    /** A user found: "1" when I follow them. */
    private String isFocus;

    public String getMusicid() {
        return musicid;
    }

    public void setMusicid(String musicid) {
        this.musicid = musicid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMomentid() {
        return momentid;
    }

    public void setMomentid(String momentid) {
        this.momentid = momentid;
    }

    public String getAlbumid() {
        return albumid;
    }

    public void setAlbumid(String albumid) {
        this.albumid = albumid;
    }

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public String getParamid() {
        return paramid;
    }

    public void setParamid(String paramid) {
        this.paramid = paramid;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCommcount() {
        return commcount;
    }

    public void setCommcount(String commcount) {
        this.commcount = commcount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCreatetimestr() {
        return createtimestr;
    }

    public void setCreatetimestr(String createtimestr) {
        this.createtimestr = createtimestr;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getLikecount() {
        return likecount;
    }

    public void setLikecount(String likecount) {
        this.likecount = likecount;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsFocus() {
        return isFocus;
    }

    /**
     * isFocus is text, so the follow check is a string comparison against "1"; null and any other
     * text both fail that comparison.
     */
    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }
}
