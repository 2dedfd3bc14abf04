package com.elsanix.thousandnight.utils.permission.callback;

/**
 * A PermissionResultCallBack whose callers override only the outcomes they handle.
 */
public abstract class PermissionResultAdapter implements PermissionResultCallBack {
    @Override
    public void onPermissionGranted() {
    }

    @Override
    public void onPermissionDenied(String... deniedPermission) {
    }

    @Override
    public void onRationalShow(String... deniedPermission) {
    }

    @Override
    public void onPermissionGranted(String... granted) {
    }
}
