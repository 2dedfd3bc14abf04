package com.acrcloud.rec;

import android.content.Context;

/**
 * Stands in for ACRCloud's recognition SDK: the client's settings (service host and keys, the
 * recorder, the listener).
 */
public class ACRCloudConfig {
    public IACRCloudListener acrcloudListener;
    public Context context;
    public String host;
    public String accessKey;
    public String accessSecret;
    public String hostAuto;
    public String accessKeyAuto;
    public String accessSecretAuto;
    public RecorderConfig recorderConfig = new RecorderConfig();
    public IACRCloudPartnerDeviceInfo acrcloudPartnerDeviceInfo;

    public static class RecorderConfig {
        public int rate = 8000;
        public int channels = 1;
        public boolean isVolumeCallback;
    }
}
