package cn.jiguang.verifysdk.api;

import android.content.Context;

/**
 * Stand-in for JiGuang's JVerification one-tap sign-in, a sign-in service that can't be had: it
 * never initialises and refuses every verification, so the app's own login screens run.
 */
public class JVerificationInterface {
    /** The code the real service gives when pre-login fails. */
    public static final int PRE_LOGIN_FAILED = 7002;
    /** The code the real service gives when the operator refuses one-tap login. */
    public static final int LOGIN_REFUSED = 6001;

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        listener.onResult(PRE_LOGIN_FAILED, "not available");
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        listener.onResult(LOGIN_REFUSED, "not available", "");
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }
}
