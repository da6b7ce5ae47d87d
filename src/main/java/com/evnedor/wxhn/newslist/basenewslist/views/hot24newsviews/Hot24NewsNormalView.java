package com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews;

import android.content.Context;

/**
 * A plain row of the 24-hour news.
 */
public class Hot24NewsNormalView extends Hot24NewsItemView {
    public Hot24NewsNormalView(Context context) {
        super(context, false);
    }
}
