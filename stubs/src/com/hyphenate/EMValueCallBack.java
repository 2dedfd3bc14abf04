package com.hyphenate;

/**
 * Stand-in for Hyphenate IM: the callback of an IM call that answers a value.
 */
public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
