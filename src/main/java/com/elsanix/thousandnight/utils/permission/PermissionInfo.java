package com.elsanix.thousandnight.utils.permission;

/**
 * One runtime permission of a request.
 */
public class PermissionInfo {
    private final String name;

    public PermissionInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
