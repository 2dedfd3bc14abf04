/*
 * Holds a named option: a paramId together with its display name.
 */
package com.elsanix.thousandnight.beans;

public class ParamBean {
    private String name;
    private String paramId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParamId() {
        return paramId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    /** The text an options picker shows for it. */
    public String getPickerViewText() {
        // Returns the same field that getName returns, so it gives null while name is unset, and
        // the two always change together.
        return name;
    }
}
