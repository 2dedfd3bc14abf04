/*
 * Holds a single String field num, read and written directly.
 */
package com.elsanix.thousandnight.beans;

public class BuySinglemMusicVipBean {
    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
