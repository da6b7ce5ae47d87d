package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshHeader: the view shown while pulling.
 */
public interface RefreshHeader {
}
