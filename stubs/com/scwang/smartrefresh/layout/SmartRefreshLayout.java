package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served by any reachable registry): pulling the
 * content down (while it is scrolled to its top) past the header's height starts a refresh,
 * which shows the header until finishRefresh. Pulling the content up (while it is scrolled to its
 * end) as far starts loading more, until finishLoadMore; as in 1.x, setting a load-more listener
 * turns loading more on unless setEnableLoadMore chose otherwise. autoRefresh / autoLoadMore start
 * either without a drag. No footer is set unless the app sets one.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final int triggerDistance;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener listener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;
    private boolean dragging;
    private boolean refreshing;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    // the way of the current drag: 1 down (refresh), -1 up (load more)
    private int direction;
    private boolean loadingMore;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, triggerDistance, Gravity.TOP));
        header.getView().setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        manualLoadMore = true;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loadingMore = false;
        moveContent(0);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        return footer;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loadingMore || !enableRefresh || listener == null) {
            return false;
        }
        refreshing = true;
        moveContent(triggerDistance);
        listener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (refreshing || loadingMore || !enableLoadMore || loadMoreListener == null) {
            return false;
        }
        loadingMore = true;
        moveContent(-triggerDistance);
        loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        moveContent(0);
        return this;
    }

    private View content() {
        return getChildAt(0);
    }

    /**
     * Whether the content, or a list inside it (the content may be a frame around the list), can
     * still scroll that way.
     */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void moveContent(float distance) {
        content().setTranslationY(distance);
        if (header != null) {
            header.getView().setVisibility(distance > 0 ? VISIBLE : GONE);
            header.onRefreshing(refreshing);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing || loadingMore || content() == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float moved = event.getY() - downY;
            if (moved > touchSlop && enableRefresh && !canScroll(content(), -1)) {
                dragging = true;
                direction = 1;
            } else if (moved < -touchSlop && enableLoadMore && loadMoreListener != null && !canScroll(content(), 1)) {
                dragging = true;
                direction = -1;
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        float pulled = Math.max(0, direction * (event.getY() - downY) / 2);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveContent(direction * pulled);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                boolean released = event.getActionMasked() == MotionEvent.ACTION_UP && pulled >= triggerDistance;
                if (released && direction == 1 && listener != null) {
                    refreshing = true;
                    moveContent(triggerDistance);
                    listener.onRefresh(this);
                } else if (released && direction == -1) {
                    loadingMore = true;
                    moveContent(-triggerDistance);
                    loadMoreListener.onLoadMore(this);
                } else {
                    moveContent(0);
                }
                return true;
            default:
                return true;
        }
    }
}
