package com.elsanix.thousandnight.beans;

/**
 * A dance news article in a list: its id (the H5 page shows it), title, picture and time.
 */
public class NewsBean {
    private String newsId;
    private String title;
    private String img;
    private String createTimeStr;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
