package com.elsanix.thousandnight.beans;

import java.util.List;

/**
 * The sign-in record: signed today ("1") or not, days in a row, days this month, the server's
 * today (yyyy-MM-dd) and this month's signed days (yyyy-MM-dd).
 */
public class HomeSignBean {
    private String isSign;
    private int continuous;
    private int current;
    private String today;
    private List<String> signDays;

    public String getIsSign() {
        return isSign;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public int getContinuous() {
        return continuous;
    }

    public void setContinuous(int continuous) {
        this.continuous = continuous;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public List<String> getSignDays() {
        return signDays;
    }

    public void setSignDays(List<String> signDays) {
        this.signDays = signDays;
    }
}
