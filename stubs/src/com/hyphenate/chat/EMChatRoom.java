package com.hyphenate.chat;

/**
 * Stand-in for Hyphenate IM: a chat room the user joined.
 */
public class EMChatRoom {
    private final String id;

    EMChatRoom(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
