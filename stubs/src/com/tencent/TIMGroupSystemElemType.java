package com.tencent;

/**
 * Stand-in for Tencent IM (TIM SDK, not served): group system notices.
 */
public enum TIMGroupSystemElemType {
    TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE
}
