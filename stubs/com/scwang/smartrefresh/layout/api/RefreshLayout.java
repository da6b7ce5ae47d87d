package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the layout a refresh listener is told of.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
