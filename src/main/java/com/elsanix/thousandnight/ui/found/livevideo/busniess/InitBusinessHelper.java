/*
 * Initialises the live-video SDKs for the app. It turns off the IM manager's beacon reporting and
 * sets its log level to INFO, then initialises the iLive SDK with the app id and account type from
 * LiveConstants. Last, it starts the live manager with a config whose message listener is the
 * MessageEvent singleton, so incoming room messages reach that observable's observers.
 */
package com.elsanix.thousandnight.ui.found.livevideo.busniess;

import android.content.Context;

import com.elsanix.thousandnight.ui.found.livevideo.observable.MessageEvent;
import com.elsanix.thousandnight.ui.found.livevideo.p.LiveConstants;
import com.tencent.TIMLogLevel;
import com.tencent.TIMManager;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.livesdk.ILVLiveConfig;
import com.tencent.livesdk.ILVLiveManager;

/**
 * 业务初始化帮助类
 */
public class InitBusinessHelper {

    private static String appVer = "1.0";
    private static String TAG = "InitBusinessHelper";

    private InitBusinessHelper() {
    }

    /**
     * 初始化应用程序
     */
    public static void initApp(Context context) {
        TIMManager.getInstance().disableBeaconReport();
        TIMManager.getInstance().setLogLevel(TIMLogLevel.INFO);

        // imsdk初始化
        ILiveSDK.getInstance().initSdk(context, LiveConstants.SDK_APPID, LiveConstants.ACCOUNT_TYPE);

        ILVLiveConfig liveSdkConfig = new ILVLiveConfig();

        // liveSDK 信息回调设置
        liveSdkConfig.setLiveMsgListener(MessageEvent.getInstance());
        // liveSDK 初始化
        ILVLiveManager.getInstance().init(liveSdkConfig);
    }

}
