package com.hyphenate;

/**
 * Stand-in for Hyphenate IM (io.hyphenate:hyphenate-chat, whose core is Android-only native
 * code): the callback of an IM call, heard on the IM's own thread.
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
