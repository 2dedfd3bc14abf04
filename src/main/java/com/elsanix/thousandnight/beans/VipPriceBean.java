/*
 * Carries one VIP price option: two prices as doubles, an id and a type as ints, and two text
 * fields. Each field has a plain getter and setter, and toString gives a one-line dump of all six
 * values.
 */
package com.elsanix.thousandnight.beans;

public class VipPriceBean {
    /**
     *       ctime: "",备注
     *       isDel: "",是否删除
     *       musicCutPrice: 0,原价
     *       musicPrice: 0,现在价
     *       musicVipId: 0,需要提交的id
     *       vipType: 0
     */
    private String ctime;
    private String isDel;
    /**
     * Prices are binary doubles, so a value such as 0.1 is held only approximately. Unset numeric
     * fields read 0 or 0.0, which cannot be told apart from a real zero.
     */
    private double musicCutPrice;
    private double musicPrice;
    private int musicVipId;
    private int vipType;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not. A bean with only
        // musicPrice set to 12.5 therefore includes ctime='null' and musicPrice=12.5.
        return "VipPriceBean{" +
                "ctime='" + ctime + '\'' +
                ", isDel='" + isDel + '\'' +
                ", musicCutPrice=" + musicCutPrice +
                ", musicPrice=" + musicPrice +
                ", musicVipId=" + musicVipId +
                ", vipType=" + vipType +
                '}';
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public double getMusicCutPrice() {
        return musicCutPrice;
    }

    public void setMusicCutPrice(double musicCutPrice) {
        this.musicCutPrice = musicCutPrice;
    }

    public double getMusicPrice() {
        return musicPrice;
    }

    public void setMusicPrice(double musicPrice) {
        this.musicPrice = musicPrice;
    }

    public int getMusicVipId() {
        return musicVipId;
    }

    public void setMusicVipId(int musicVipId) {
        this.musicVipId = musicVipId;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }
}
