/*
 * Opens an HttpURLConnection over a cellular network requested from ConnectivityManager instead of
 * the default route. The constructor either requests that network and opens the connection in the
 * availability callback, or reuses the network saved in the static boundNetwork. getConnection
 * then polls the shared connection field for up to two seconds. The static fields are shared by
 * all instances, so a network obtained once serves later connections.
 */
package com.sdk.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.sdk.config.SdkConfig;
import com.sdk.util.SdkUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

@SuppressLint("NewApi")
public class NetworkBoundConnection {

    public static final String TAG = "com.sdk.a.a";
    public ConnectivityManager connectivityManager;
    /**
     * volatile because the network callback thread writes it and the thread in getConnection reads
     * it.
     */
    public volatile HttpURLConnection connection;
    private volatile boolean connectFailed;
    public static Network boundNetwork;
    public static boolean networkReady;
    public static ConnectivityManager.NetworkCallback networkCallback;
    public static Boolean debug = SdkConfig.debug;

    public NetworkBoundConnection(Context context, URL url) {
        connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // Requests a new network when none is stored or when networkReady is true. Otherwise
            // it reuses boundNetwork directly.
            if (boundNetwork == null || (boundNetwork != null && networkReady == true)) {
                networkReady = false;
                requestNetwork(networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        // Saved statically so that later instances can open connections on this
                        // network without requesting again.
                        boundNetwork = network;// 把拿到的网络给全局变量
                        try {
                            connection = (HttpURLConnection) network.openConnection(url);
                        } catch (IOException e) {
                            // connection stays null
                            SdkUtils.log(TAG, e.toString(), debug);
                            connectFailed = true;
                        }
                    }
                });
            } else {
                try {
                    connection = (HttpURLConnection) boundNetwork.openConnection(url);
                } catch (IOException e) {
                    // connection stays null
                    SdkUtils.log(TAG, e.toString(), debug);
                    connectFailed = true;
                }
            }
        } catch (Exception e) {
            SdkUtils.log(TAG, e.toString(), debug);
        }
    }

    public NetworkBoundConnection() {
    }

    // 最多等待2秒，直到网络回调打开连接
    public HttpURLConnection getConnection() {
        long start = System.currentTimeMillis();
        // Loops without sleeping for at most 2000 ms. It returns the connection once it is set,
        // null as soon as opening failed, or null on timeout, for example when no cellular network
        // becomes available.
        while (System.currentTimeMillis() - start <= 2000) {
            if (connection != null) {
                return connection;
            }
            if (connectFailed) {
                return null;
            }
        }
        return null;
    }

    public void requestNetwork(ConnectivityManager.NetworkCallback callBack) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        /**
         * 设置Request的属性为INTERNET
         */
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        /**
         * 设置Request的属性为,蜂窝网络，不使用wifi
         */
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);

        NetworkRequest build = builder.build();

        /**
         * 请求网络
         */
        if (connectivityManager != null) {
            // With no ConnectivityManager nothing is requested, so the connection stays null and
            // getConnection returns null after two seconds.
            connectivityManager.requestNetwork(build, callBack);
        }
    }
}
