package com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews;

/**
 * A 24-hour news row of a video.
 */
public class Hot24VideoViewModel extends Hot24NewsViewModel {
}
