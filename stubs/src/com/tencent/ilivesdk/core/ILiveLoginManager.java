package com.tencent.ilivesdk.core;

import android.os.Handler;
import android.os.Looper;

import com.tencent.ilivesdk.ILiveCallBack;

/**
 * Stand-in for Tencent's iLive SDK (not served), a sign-in: the identifier becomes the member
 * name in rooms; the signature is not checked.
 */
public class ILiveLoginManager {
    private static final ILiveLoginManager INSTANCE = new ILiveLoginManager();
    private String myUserId;

    public static ILiveLoginManager getInstance() {
        return INSTANCE;
    }

    public void iLiveLogin(final String id, String sig, final ILiveCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (id == null || id.isEmpty()) {
                    callBack.onError("ILiveSDK", 8006, "identifier empty");
                    return;
                }
                myUserId = id;
                callBack.onSuccess(null);
            }
        });
    }

    public String getMyUserId() {
        return myUserId;
    }
}
