package com.web.library.groups.webviewsdk.core;

/**
 * Stand-in for the Weimob mall's WebView SDK (not to be had): holds the mall sign-in ticket that
 * WMWebView sends with the pages it loads, and tells the app when the mall refuses it.
 */
public class WebViewSdk {
    private static WebViewSdk instance;
    private String appTicket;
    private OnAuthExpiredListener onAuthExpiredListener;

    public interface OnAuthExpiredListener {
        void onAuthExpired();
    }

    public static synchronized WebViewSdk getInstance() {
        if (instance == null) {
            instance = new WebViewSdk();
        }
        return instance;
    }

    public void setAppTicket(String appTicket) {
        this.appTicket = appTicket;
    }

    public String getAppTicket() {
        return appTicket;
    }

    public void setOnAuthExpiredListener(OnAuthExpiredListener listener) {
        this.onAuthExpiredListener = listener;
    }

    /**
     * The mall answered that the ticket is no longer valid.
     */
    void authExpired() {
        appTicket = null;
        if (onAuthExpiredListener != null) {
            onAuthExpiredListener.onAuthExpired();
        }
    }
}
