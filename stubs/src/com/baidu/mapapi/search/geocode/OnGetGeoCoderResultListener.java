package com.baidu.mapapi.search.geocode;

/**
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served): hears a GeoCoder's answers.
 */
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
