package com.hyphenate.chat;

/**
 * Stand-in for Hyphenate IM: a text message's body.
 */
public class EMTextMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
