package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served):
 * how a footer follows the pull: Translate slides it in at full size, Scale grows it with
 * the pull.
 */
public enum SpinnerStyle {
    Translate, Scale
}
