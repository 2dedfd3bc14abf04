package com.acrcloud.rec;

/**
 * Stands in for ACRCloud's recognition SDK (com.acrcloud.rec), which no registry serves: what the
 * client tells its user.
 */
public interface IACRCloudListener {
    void onResult(ACRCloudResult result);

    void onVolumeChanged(double volume);
}
