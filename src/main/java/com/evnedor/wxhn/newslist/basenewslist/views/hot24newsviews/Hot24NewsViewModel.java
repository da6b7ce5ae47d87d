package com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * A row of the 24-hour news: its title, source and picture, and the group (groupTag) whose sticky
 * header it sits under.
 */
public class Hot24NewsViewModel extends BaseViewModel {
    public String title;
    public String source;
    public String pic;
    public String groupTag;
    /** Shown as a city row (set by the adapter for city rows). */
    public boolean isCityNews;
    /** The first city row carries the city header. */
    public boolean showTopCityHeader;
}
