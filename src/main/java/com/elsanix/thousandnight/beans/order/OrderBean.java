/*
 * Holds one order's fields as strings, each read and written through plain accessors with no
 * checks.
 */
package com.elsanix.thousandnight.beans.order;

/**
 * One row of my orders; OrderDetailUI gets it as JSON and asks for the full OrderInfoBean.
 */
public class OrderBean {
    private String orderid;//订单ID
    private String num;//订单号
    private String name;//名称
    /**
     * The amount is text, so it must be parsed before arithmetic; BigDecimal keeps a value such as
     * 19.90 exact, where double may not.
     */
    private String money;//需支付钱数
    private String episode;//集数
    private String coverimg;//图片
    private String courseid;//课程ID
    /**
     * Stored as text, so a numeric test needs Integer.parseInt first; a value outside those listed
     * is kept unchanged, since nothing here checks it.
     */
    private String status;//状态: 0 待付款, 1 待评价, 2 已完成
    /**
     * Kept as ready-made text and never parsed here.
     */
    private String createtimestr;//创建日期

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getEpisode() {
        return episode;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatetimestr() {
        return createtimestr;
    }

    public void setCreatetimestr(String createtimestr) {
        this.createtimestr = createtimestr;
    }
}
