package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served):
 * a footer view shown below the content while pulling up and loading more.
 */
public interface RefreshFooter {
    View getView();

    /** Colors as values: background, then text/drawing. */
    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshState state);

    SpinnerStyle getSpinnerStyle();
}
