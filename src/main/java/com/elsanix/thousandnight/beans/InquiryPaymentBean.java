/*
 * Holds two Strings, isTrySee and isPay, each with a getter and setter that do not check the
 * value. toString quotes both, so an unset bean prints isTrySee='null', isPay='null'.
 */
package com.elsanix.thousandnight.beans;

public class InquiryPaymentBean {

    private String isTrySee;
    private String isPay;

    @Override
    public String toString() {
        return "InquiryPaymentBean{" +
                "isTrySee='" + isTrySee + '\'' +
                ", isPay='" + isPay + '\'' +
                '}';
    }

    public String getIsTrySee() {
        return isTrySee;
    }

    public void setIsTrySee(String isTrySee) {
        this.isTrySee = isTrySee;
    }

    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }
}
