package com.evnedor.wxhn.newslist.recommendedVideos;

import java.util.List;

import cn.com.elrotor.mobile.base.beans.BaseBean;
import cn.com.elrotor.mobile.common.db.tables.News_list;

/**
 * The cloud platform's recommended videos: one page of news entries.
 */
public class RecommendedVideoBean extends BaseBean {
    public List<News_list> data;
}
