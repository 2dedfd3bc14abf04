/*
 * Each getter returns the very list its setter stored, and nothing is copied, so a caller that
 * edits a returned list changes this bean's contents too.
 */
package com.elsanix.thousandnight.beans;

import java.util.ArrayList;

/**
 * The music page: its banner, the song sheets, the classifications, and the sheets of new and of
 * hot songs.
 */
public class MusicHomeBean {
    private ArrayList<BannerBean> banner;
    private ArrayList<MySheetBean> sheets;
    /**
     * params uses the same element type, MySheetBean, as sheets, so each classification carries a
     * sheetId, name, cover and musicCount just as a sheet does.
     */
    private ArrayList<MySheetBean> params;
    /**
     * The two sheet ids are plain text kept apart from the lists; nothing here checks that either
     * matches a sheetId found in sheets.
     */
    private String newsSheetId;
    private String hotSheetId;

    public ArrayList<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<BannerBean> banner) {
        this.banner = banner;
    }

    public ArrayList<MySheetBean> getSheets() {
        return sheets;
    }

    public void setSheets(ArrayList<MySheetBean> sheets) {
        this.sheets = sheets;
    }

    public ArrayList<MySheetBean> getParams() {
        return params;
    }

    public void setParams(ArrayList<MySheetBean> params) {
        this.params = params;
    }

    public String getNewsSheetId() {
        return newsSheetId;
    }

    public void setNewsSheetId(String newsSheetId) {
        this.newsSheetId = newsSheetId;
    }

    public String getHotSheetId() {
        return hotSheetId;
    }

    public void setHotSheetId(String hotSheetId) {
        this.hotSheetId = hotSheetId;
    }
}
