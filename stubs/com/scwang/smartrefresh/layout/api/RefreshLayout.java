package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): the members the app calls.
 */
public interface RefreshLayout {
    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshFooter getRefreshFooter();

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    /** Ends loading more after [delayed] ms. */
    RefreshLayout finishLoadMore(int delayed);

    /** Starts a refresh as a pull would: the refresh listener is called. */
    boolean autoRefresh();

    /** Starts loading more as a scroll to the end would: the load-more listener is called. */
    boolean autoLoadMore();

    boolean isRefreshing();

    boolean isLoading();
}
