/*
 * Holds one recommended-video entry: its child view models (an empty list at first), the News_list
 * record or XhnRmtNewsItem it came from, a source tag and a parent view model.
 */
package com.evnedor.wxhn.newslist.recommendedVideos;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.db.tables.News_list;

import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取推荐视频的数据bean对象
 */
public class RecommendedVideoData extends BaseViewModel {
    public List<BaseViewModel> children = new ArrayList<>();
    public News_list newsList;
    public XhnRmtNewsItem newsItem;
    public String sourceTag;

    public BaseViewModel parentViewModel;
}
