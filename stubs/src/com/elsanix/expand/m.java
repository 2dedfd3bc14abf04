package com.elsanix.expand;

import com.elsanix.expand.network.NetUtils;

/**
 * Stand-in for the maker's helper library (com.elsanix.expand, not served): its entry point,
 * one instance holding the network helper.
 */
public class m {
    private static final m INSTANCE = new m();
    private final NetUtils netUtils = new NetUtils();

    public static m getInstance() {
        return INSTANCE;
    }

    public NetUtils getNetUtils() {
        return netUtils;
    }
}
