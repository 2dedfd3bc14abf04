package com.acrcloud.rec;

/**
 * Stands in for ACRCloud's recognition SDK: the radio metadata answer (never sent here).
 */
public interface IACRCloudRadioMetadataListener {
    void onRadioMetadataResult(String result);
}
