package com.tencent;

/**
 * Stand-in for Tencent IM (TIM SDK, not served): a conversation: its peer (a group id or a user) and kind.
 */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    public TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }
}
