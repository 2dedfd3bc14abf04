package com.tencent;

/**
 * Stand-in for Tencent IM (TIM SDK, not served): a sender's profile.
 */
public class TIMUserProfile {
    private final String nickName;

    public TIMUserProfile(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }
}
