/*
 * Holds one purchase: an int value, plus money and createTimeStr as text; value reads 0 until set,
 * while the two texts read null.
 */
package com.elsanix.thousandnight.beans;

public class PurchaseHistoryBean {
    private int value;
    /**
     * money is text, so any total over purchases needs parsing.
     */
    private String money;
    private String createTimeStr;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
