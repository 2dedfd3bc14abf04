package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JiGuang's JVerification one-tap sign-in (not to be had): its JVerifyUIClickCallback.
 */
public interface JVerifyUIClickCallback {
    void onClicked(android.content.Context context, android.view.View view);
}
