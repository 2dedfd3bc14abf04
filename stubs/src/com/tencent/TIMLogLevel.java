package com.tencent;

/**
 * Stand-in for Tencent IM (TIM SDK, not served): log levels.
 */
public enum TIMLogLevel {
    OFF, ERROR, WARN, INFO, DEBUG
}
