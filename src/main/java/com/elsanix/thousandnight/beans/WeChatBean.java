/*
 * Holds a single paymoney string, stored and returned as given without parsing.
 */
package com.elsanix.thousandnight.beans;

public class WeChatBean {
    private String paymoney;

    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }
}
