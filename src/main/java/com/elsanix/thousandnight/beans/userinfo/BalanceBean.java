/*
 * Holds balance figures and a sign value, all as strings that read null until set.
 */
package com.elsanix.thousandnight.beans.userinfo;

//余额信息
public class BalanceBean {
    String allbalance;
    String balance;
    /**
     * A String here, unlike the boolean of the same name in the user package's BalanceBean.
     */
    String issign;

    public String getIssign() {
        return issign;
    }

    public void setIssign(String issign) {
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
