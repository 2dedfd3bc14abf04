package com.tencent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Tencent IM (TIM SDK, not served): a message: its elements, sender and conversation.
 */
public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private String sender = "";
    private boolean self = true;
    private TIMConversation conversation;
    private TIMUserProfile senderProfile;

    /**
     * 0 when the element was added; 1 for no element.
     */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public long getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return i < elements.size() ? elements.get(i) : null;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public TIMUserProfile getSenderProfile() {
        return senderProfile;
    }

    /**
     * Sets who sent it and where it went, as delivered messages carry.
     */
    public void setFrom(String sender, boolean self, TIMConversation conversation, TIMUserProfile profile) {
        this.sender = sender;
        this.self = self;
        this.conversation = conversation;
        this.senderProfile = profile;
    }
}
