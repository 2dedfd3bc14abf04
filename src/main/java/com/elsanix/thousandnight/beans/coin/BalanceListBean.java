package com.elsanix.thousandnight.beans.coin;

/**
 * One change of my 千夜币: what it was for, the amount ("+5", "-20") and when.
 */
public class BalanceListBean {
    private String title;
    private String balance;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
