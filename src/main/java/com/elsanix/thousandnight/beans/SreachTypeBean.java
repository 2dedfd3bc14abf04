/*
 * Holds an id and a name as a plain pair of strings, with no checks on either.
 */
package com.elsanix.thousandnight.beans;

public class SreachTypeBean {
    private String id;
    private String name;

    /**
     * The no-argument constructor leaves both fields null until the setters run.
     */
    public SreachTypeBean() {
    }

    public SreachTypeBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
