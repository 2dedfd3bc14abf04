package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served): what an overlay is drawn from.
 */
public abstract class OverlayOptions {
}
