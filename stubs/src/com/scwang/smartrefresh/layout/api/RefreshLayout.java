package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served):
 * the layout as its listeners see it.
 */
public interface RefreshLayout {
    void finishRefresh();

    void finishLoadmore();
}
