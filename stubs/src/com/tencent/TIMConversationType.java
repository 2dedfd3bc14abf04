package com.tencent;

/**
 * Stand-in for Tencent IM (TIM SDK, not served): kinds of conversation.
 */
public enum TIMConversationType {
    C2C, Group
}
