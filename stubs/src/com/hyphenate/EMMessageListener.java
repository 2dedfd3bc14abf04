package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Stand-in for Hyphenate IM: hears the messages that reach the logged-in user.
 */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
