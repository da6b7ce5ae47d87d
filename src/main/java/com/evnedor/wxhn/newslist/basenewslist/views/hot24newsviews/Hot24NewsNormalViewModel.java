package com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews;

/**
 * A plain row of the 24-hour news.
 */
public class Hot24NewsNormalViewModel extends Hot24NewsViewModel {
}
