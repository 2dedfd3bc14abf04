/*
 * Holds a name string and a code string, which can be filled through the two-argument constructor
 * or through the setters.
 */
package com.elsanix.thousandnight.beans;

public class JsonBean {
    private String name;
    private String code;

    public JsonBean() {
    }

    public JsonBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns name, the same value as getName; no separate field backs it, so setName changes
     * both.
     */
    public String getPickerViewText() {
        return name;
    }
}
