/*
 * Holds one value string, kept as text and never parsed here.
 */
package com.elsanix.thousandnight.beans.user;

public class BalanceratioBean {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
