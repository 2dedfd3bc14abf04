/*
 * Carries one order's details in fifteen fields, each with a getter and setter that pass the value
 * through unchanged. Money amounts and dates are held as strings, while status and paytype are
 * boxed Integer.
 */
package com.elsanix.thousandnight.beans.order;

public class OrderInfoBean {
    String orderid;//订单ID
    /**
     * Boxed Integer, so it is null until set; assigning getStatus() to an int while it is unset
     * throws NullPointerException through auto-unboxing.
     */
    Integer status;//状态
    String num;//订单号
    String name;//名称
    /**
     * Amounts are text, so arithmetic or comparison needs parsing first; nothing here checks the
     * format.
     */
    String money;//需支付钱数
    String episode;//集数
    String coverimg;//图片
    String courseid;//课程ID
    String createtimestr;//创建日期
    /**
     * Same boxing rule as status: null when absent, not zero.
     */
    Integer paytype;//支付类型
    String qianyebean;
    /**
     * Kept apart from money; nothing in this class derives one from the other.
     */
    String actualpay;
    String paramname;
    /**
     * Like createtimestr, a plain string, so this class does no date parsing or ordering.
     */
    String overtimestr;
    /**
     * A String, unlike the Integer status and paytype, so compare it with equals rather than ==.
     */
    String otype;

    public String getParamname() {
        return paramname;
    }

    public void setParamname(String paramname) {
        this.paramname = paramname;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    public String getCreatetimestr() {
        return createtimestr;
    }

    public void setCreatetimestr(String createtimestr) {
        this.createtimestr = createtimestr;
    }

    public Integer getPaytype() {
        return paytype;
    }

    public void setPaytype(Integer paytype) {
        this.paytype = paytype;
    }

    public String getQianyebean() {
        return qianyebean;
    }

    public void setQianyebean(String qianyebean) {
        this.qianyebean = qianyebean;
    }

    public String getActualpay() {
        return actualpay;
    }

    public void setActualpay(String actualpay) {
        this.actualpay = actualpay;
    }

    public String getOvertimestr() {
        return overtimestr;
    }

    public void setOvertimestr(String overtimestr) {
        this.overtimestr = overtimestr;
    }

    public String getOtype() {
        return otype;
    }

    public void setOtype(String otype) {
        this.otype = otype;
    }
}
