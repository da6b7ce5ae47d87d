package com.evnedor.wxhn.newslist.basenewslist.views.banner;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.db.tables.News_ad;
import java.util.ArrayList;
import java.util.List;

/**
 * A banner: its pages, and its style (11, 43 and 83 are the tall, middle and low ones).
 */
public class BannerViewModel extends BaseViewModel {
    public List<News_ad> bannerList = new ArrayList<>();
    public int bannerStyle;
}
