package com.tencent.ilivefilter;

import android.content.Context;

/**
 * Stand-in for Tencent's beauty filter (not served), a renderer: keeps its settings and leaves
 * frames as they are.
 */
public class TILFilter {
    private int filter;
    private int beauty;
    private int white;

    public TILFilter(Context context) {
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public void setBeauty(int beauty) {
        this.beauty = beauty;
    }

    public void setWhite(int white) {
        this.white = white;
    }

    public int processData(byte[] data, int length, int width, int height, int srcType) {
        return 0;
    }
}
