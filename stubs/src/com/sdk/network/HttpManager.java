package com.sdk.network;

/**
 * Stand-in for the network SDK's (com.sdk, not served) request manager: its request methods.
 */
public class HttpManager {
    public enum RequestMethod {
        GET, POST
    }
}
