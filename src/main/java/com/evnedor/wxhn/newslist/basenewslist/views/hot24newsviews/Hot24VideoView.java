package com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews;

import android.content.Context;

/**
 * A 24-hour news row of a video: its cover; it knows its row, which the shared player follows.
 */
public class Hot24VideoView extends Hot24NewsItemView {
    private int positionInRecyclerView;

    public Hot24VideoView(Context context) {
        super(context, true);
    }

    public void setPositionInRecyclerView(int position) {
        positionInRecyclerView = position;
    }

    public int getPositionInRecyclerView() {
        return positionInRecyclerView;
    }
}
