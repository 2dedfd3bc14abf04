package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served):
 * a header view shown above the content while pulling down and refreshing.
 */
public interface RefreshHeader {
    View getView();

    /** Colors as values: background, then text/drawing. */
    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshState state);
}
