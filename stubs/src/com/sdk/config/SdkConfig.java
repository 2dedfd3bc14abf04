package com.sdk.config;

/**
 * Stand-in for the network SDK's (com.sdk, not served) settings.
 */
public class SdkConfig {
    public static Boolean debug = false;
    public static String charset = "UTF-8";
}
