/*
 * Holds a name, an image string, a status string, int counters and progress, and a list of
 * DownloadInfo items in vlist, all through plain accessors.
 */
package com.elsanix.thousandnight.beans.down;

import com.elsanix.thousandnight.utils.download.DownloadInfo;

import java.util.List;

public class CourseDownBean {
    private String name;
    /**
     * count, ydown, ndown and progress are ints that start at 0; nothing here keeps them
     * consistent with each other or with the size of vlist.
     */
    private int count;
    private int ydown;
    private int ndown;
    /**
     * Text with no fixed set of values here, so comparisons must match the exact string.
     */
    private String status;
    private int progress;
    /**
     * Null until setVlist runs; the getter returns that same list.
     */
    private List<DownloadInfo> vlist;
    private String img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getYdown() {
        return ydown;
    }

    public void setYdown(int ydown) {
        this.ydown = ydown;
    }

    public int getNdown() {
        return ndown;
    }

    public void setNdown(int ndown) {
        this.ndown = ndown;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public List<DownloadInfo> getVlist() {
        return vlist;
    }

    public void setVlist(List<DownloadInfo> vlist) {
        this.vlist = vlist;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
