package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout 1.x: a load-more footer. */
public interface RefreshFooter {
}
