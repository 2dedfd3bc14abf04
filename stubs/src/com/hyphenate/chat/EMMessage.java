package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Hyphenate IM: a text message, sent or received, with its string attributes (a
 * received one carries the sender's IM nickname as "nickname").
 */
public class EMMessage {
    public enum ChatType {Chat, GroupChat, ChatRoom}

    public enum Status {CREATE, INPROGRESS, SUCCESS, FAIL}

    public enum Direct {SEND, RECEIVE}

    private String from;
    private final String to;
    private final EMTextMessageBody body;
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;
    private long msgTime = System.currentTimeMillis();
    private EMCallBack callback;
    private final Map<String, String> attributes = new HashMap<>();

    EMMessage(String from, String to, String text) {
        this.from = from;
        this.to = to;
        this.body = new EMTextMessageBody(text);
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), username, content);
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public String getFrom() {
        return from;
    }

    void setFrom(String from) {
        this.from = from;
    }

    /** SEND for a message the logged-in user wrote, RECEIVE for one from someone else. */
    public Direct direct() {
        // Direction is worked out again from the current user on each call, so after logout every
        // message reads RECEIVE. The SDK instead fixes a message's direction when it is created or
        // received.
        return from.equals(EMClient.getInstance().getCurrentUser()) ? Direct.SEND : Direct.RECEIVE;
    }

    public String getTo() {
        return to;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public String getStringAttribute(String name, String defaultValue) {
        String value = attributes.get(name);
        return value != null ? value : defaultValue;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public Status status() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    EMCallBack callback() {
        return callback;
    }

    /** The other side of a one-to-one chat, or the chat room. */
    public String conversationId() {
        if (chatType != ChatType.Chat || !to.equals(EMClient.getInstance().getCurrentUser())) {
            return to;
        }
        return from;
    }
}
