/*
 * Every field, the state code included, is a String, so callers test the state by comparing text
 * such as "2" rather than numbers; an unset state is null, not "0".
 */
package com.elsanix.thousandnight.beans;

/**
 * My organisation: its certification state and the information it shows.
 */
public class OrganizeBean {
    private String state;//认证状态: 0 未申请, 1 审核中, 2 已认证
    private String companyName;//机构名称
    private String companysize;//机构规模
    private String introduce;//机构简介
    private String address;//地址
    /**
     * concat and the other info fields go in and out unchanged; no setter trims, checks or formats
     * them, so empty and null values are kept exactly as given.
     */
    private String concat;//联系方式

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanysize() {
        return companysize;
    }

    public void setCompanysize(String companysize) {
        this.companysize = companysize;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConcat() {
        return concat;
    }

    public void setConcat(String concat) {
        this.concat = concat;
    }
}
