package com.acrcloud.rec;

/**
 * Stands in for ACRCloud's recognition SDK: one answer, the service's JSON text.
 */
public class ACRCloudResult {
    private final String result;

    public ACRCloudResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
