/*
 * Wraps one String, num, with a getter and a setter.
 */
package com.elsanix.thousandnight.beans;

public class BuyLiveBean {
    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
