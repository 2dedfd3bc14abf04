package com.baidu.mapapi.search.geocode;

/**
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served): a forward geocode: an address within a city.
 */
public class GeoCodeOption {
    String city;
    String address;

    public GeoCodeOption city(String city) {
        this.city = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}
