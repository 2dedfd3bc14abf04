package com.elsanix.expand.network;

import com.elsanix.expand.network.builder.UploadBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the maker's helper library (com.elsanix.expand, not served): the network helper,
 * one OkHttp client that makes the request builders.
 */
public class NetUtils {
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    public UploadBuilder upload() {
        return new UploadBuilder(client);
    }
}
