/*
 * Carries a list of MusicBean entries plus an int total, with getters, setters and a toString that
 * prints both.
 */
package com.elsanix.thousandnight.beans;

import java.util.ArrayList;

/**
 * <p>
 * 类描述:音乐列表
 * </p>
 */
public class MusicListBean {
    private ArrayList<MusicBean> list;
    /**
     * Set separately from list and never checked against its size; it is 0 until set.
     */
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<MusicBean> getList() {
        return list;
    }

    public void setList(ArrayList<MusicBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "MusicListBean{" +
                "list=" + list +
                ", total=" + total +
                '}';
    }
}
