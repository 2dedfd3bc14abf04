package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served): an overlay on the map, made from its options.
 */
public class Overlay {
    final OverlayOptions options;

    Overlay(OverlayOptions options) {
        this.options = options;
    }
}
