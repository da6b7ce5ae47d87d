package com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews;

/**
 * A 24-hour news row with a big picture.
 */
public class Hot24BigPicViewModel extends Hot24NewsViewModel {
}
