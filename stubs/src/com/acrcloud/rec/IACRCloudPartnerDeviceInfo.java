package com.acrcloud.rec;

/**
 * Stands in for ACRCloud's recognition SDK: what the app tells the service about the device.
 */
public interface IACRCloudPartnerDeviceInfo {
    String getGPS();

    String getRadioFrequency();

    String getDeviceId();

    String getDeviceModel();
}
