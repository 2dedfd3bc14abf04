package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JiGuang's JVerification one-tap sign-in (not to be had): its AuthPageEventListener.
 */
public interface AuthPageEventListener {
    void onEvent(int code, String msg);
}
