package com.tencent.ilivesdk;

import android.content.Context;

import com.tencent.av.sdk.AVVideoCtrl;

/**
 * Stand-in for Tencent's iLive SDK (not served): the SDK entry. Keeps the application context,
 * which the room stand-in uses to reach the backend replacement that relays rooms.
 */
public class ILiveSDK {
    private static final ILiveSDK INSTANCE = new ILiveSDK();
    private final AVVideoCtrl videoCtrl = new AVVideoCtrl();
    private Context context;
    private int appId;
    private int accountType;

    public static ILiveSDK getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, int appId, int accountType) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.accountType = accountType;
    }

    public Context getAppContext() {
        return context;
    }

    public AVVideoCtrl getAvVideoCtrl() {
        return videoCtrl;
    }
}
