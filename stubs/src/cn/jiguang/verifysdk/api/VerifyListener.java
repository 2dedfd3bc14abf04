package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JiGuang's JVerification one-tap sign-in (not to be had): its VerifyListener.
 */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
