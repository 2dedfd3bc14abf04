package com.sdk.callback;

/**
 * Stand-in for the network SDK's (com.sdk, not served) answer callback of an HttpRequest.
 */
public interface ResponseCallback<T> {
}
