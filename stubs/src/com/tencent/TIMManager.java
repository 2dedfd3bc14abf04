package com.tencent;

/**
 * Stand-in for Tencent IM (TIM SDK, not served): the IM manager. Beacon reports and log levels have no target here.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private TIMLogLevel logLevel = TIMLogLevel.INFO;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void disableBeaconReport() {
    }

    public void setLogLevel(TIMLogLevel level) {
        logLevel = level;
    }
}
