/*
 * Callback for HTTP results: three success shapes and a failure with code and message.
 */
package com.elsanix.thousandnight.network;

import java.util.ArrayList;

/**
 * Http返回
 */
public interface HttpBack<T> {
    void onSuccess(T user);
    void onSuccess(String msg);
    void onSuccess(ArrayList<T> data);
    void onFailure(String code, String freeMessage);
}
