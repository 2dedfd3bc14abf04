package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served): makes BitmapDescriptors.
 */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
