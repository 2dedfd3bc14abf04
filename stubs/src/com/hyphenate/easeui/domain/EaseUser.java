package com.hyphenate.easeui.domain;

/**
 * Stand-in for EaseUI's EaseUser (the Hyphenate UI kit): an IM user by name.
 */
public class EaseUser {
    private final String username;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
