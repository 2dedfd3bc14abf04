package com.tencent;

/**
 * Stand-in for Tencent IM (TIM SDK, not served): one element of a message.
 */
public abstract class TIMElem {
    public abstract TIMElemType getType();
}
