/*
 * Plain row object mapped by xUtils annotations: each annotated field is one column of the
 * "download" table, and the getters and setters only read and write those fields. The state is
 * stored as an int and converted to and from the DownloadState enum by getState and setState. The
 * table therefore holds the enum constant's position rather than its name.
 */
package com.elsanix.thousandnight.utils.download;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One download, kept in the xUtils database (table "download") so the lists survive restarts.
 */
@Table(name = "download")
public class DownloadInfo {
    /**
     * Primary key supplied by the caller, since autoGen is false; it must be set before saving and
     * be unique per download.
     */
    @Column(name = "id", isId = true, autoGen = false)
    private String id;
    /**
     * Rows already in the database are read by these column names; renaming one leaves old values
     * in a column that no field maps to.
     */
    @Column(name = "type")
    private int type;
    @Column(name = "videoUrl")
    private String videoUrl;
    @Column(name = "title")
    private String title;
    @Column(name = "imgUrl")
    private String imgUrl;
    @Column(name = "content")
    private String content;
    @Column(name = "fileSavePath")
    private String fileSavePath;
    @Column(name = "cid")
    private String cid;
    @Column(name = "vid")
    private String vid;
    @Column(name = "zcount")
    private int zcount;
    /**
     * Holds DownloadState.ordinal(); the default 0 makes a fresh object read as the enum's first
     * constant.
     */
    @Column(name = "stateValue")
    private int stateValue;
    @Column(name = "progress")
    private int progress;
    /**
     * A long, unlike progress, so lengths beyond the int range fit.
     */
    @Column(name = "fileLength")
    private long fileLength;
    @Column(name = "autoResume")
    private boolean autoResume;
    @Column(name = "autoRename")
    private boolean autoRename;

    /**
     * Reordering or removing DownloadState constants changes what stored numbers mean. A number
     * outside the enum's range makes this index throw ArrayIndexOutOfBoundsException.
     */
    public DownloadState getState() {
        return DownloadState.values()[stateValue];
    }

    /**
     * Storing only through this setter keeps stateValue an ordinal, since the field is private and
     * nothing else in the class writes it.
     */
    public void setState(DownloadState state) {
        this.stateValue = state.ordinal();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public int getZcount() {
        return zcount;
    }

    public void setZcount(int zcount) {
        this.zcount = zcount;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public boolean isAutoResume() {
        return autoResume;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    public boolean isAutoRename() {
        return autoRename;
    }

    public void setAutoRename(boolean autoRename) {
        this.autoRename = autoRename;
    }

}
