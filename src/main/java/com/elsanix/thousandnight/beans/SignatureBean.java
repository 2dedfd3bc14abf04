/*
 * Wraps one signature String, which stays null until setSignature stores it.
 */
package com.elsanix.thousandnight.beans;

public class SignatureBean {
    private String signature;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
