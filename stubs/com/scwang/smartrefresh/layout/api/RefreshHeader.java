package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stand-in for SmartRefreshLayout 1.x: a header shown while pulling and refreshing.
 */
public interface RefreshHeader {
    View getView();

    /** Tells the header whether the pull has turned into a refresh. */
    void onRefreshing(boolean refreshing);
}
