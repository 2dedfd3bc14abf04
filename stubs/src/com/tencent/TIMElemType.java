package com.tencent;

/**
 * Stand-in for Tencent IM (TIM SDK, not served): kinds of message element.
 */
public enum TIMElemType {
    Text, Custom, GroupSystem
}
