/*
 * Holds balance figures as two strings plus a sign flag, through plain getters and setters.
 */
package com.elsanix.thousandnight.beans.user;

//余额信息
public class BalanceBean {
    String allbalance;
    String balance;
    /**
     * Primitive boolean, so it reads false until set and is never null; the accessor is getIssign.
     */
    boolean issign;

    public boolean getIssign() {
        return issign;
    }

    public void setIssign(boolean issign) {
        this.issign = issign;
    }

    public String getAllbalance() {
        return allbalance;
    }

    public void setAllbalance(String allbalance) {
        this.allbalance = allbalance;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
