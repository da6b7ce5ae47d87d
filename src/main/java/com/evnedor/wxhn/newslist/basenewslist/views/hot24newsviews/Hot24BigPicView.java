package com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews;

import android.content.Context;

/**
 * A 24-hour news row with its big picture.
 */
public class Hot24BigPicView extends Hot24NewsItemView {
    public Hot24BigPicView(Context context) {
        super(context, true);
    }
}
