package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JiGuang's JVerification one-tap sign-in (not to be had): its PreLoginListener.
 */
public interface PreLoginListener {
    void onResult(int code, String content);
}
