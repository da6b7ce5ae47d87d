package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served by any reachable registry): the refresh
 * layout's interface, with the members the app calls.
 */
public interface RefreshLayout {
    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    /** The load-more footer, or null. */
    RefreshFooter getRefreshFooter();

    /** Starts a refresh as a pull would; false if one can't start now. */
    boolean autoRefresh();

    /** Starts loading more as a pull up at the end would; false if it can't start now. */
    boolean autoLoadMore();
}
