/*
 * Holds two strings, content and createtimestr, which are read and written with no parsing.
 */
package com.elsanix.thousandnight.beans;

public class LetterBean {
    private String content;
    /**
     * Kept as text; no date parsing or check happens when it is set.
     */
    private String createtimestr;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetimestr() {
        return createtimestr;
    }

    public void setCreatetimestr(String createtimestr) {
        this.createtimestr = createtimestr;
    }
}
