package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served): a reverse geocode's answer: the point, its address and its parts.
 */
public class ReverseGeoCodeResult extends SearchResult {
    LatLng location;
    String address;
    final AddressComponent addressDetail = new AddressComponent();

    /** An address's parts. */
    public static class AddressComponent {
        public String province = "";
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
