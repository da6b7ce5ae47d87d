package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout 1.x: a refresh header. */
public interface RefreshHeader {
}
