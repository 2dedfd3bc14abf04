/*
 * Callback contract for permission outcomes: a plain granted signal, granted names, denied names
 * and names needing a rationale.
 */
package com.elsanix.thousandnight.utils.permission.callback;

public interface PermissionResultCallBack {
    void onPermissionGranted();
    void onPermissionDenied(String... deniedPermission);
    void onRationalShow(String... deniedPermission);
    void onPermissionGranted(String... granted);
}
