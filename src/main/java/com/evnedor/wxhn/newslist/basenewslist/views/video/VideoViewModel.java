package com.evnedor.wxhn.newslist.basenewslist.views.video;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.beans.NewsListBean;

/**
 * A video entry of a news list.
 */
public class VideoViewModel extends BaseViewModel {
    public String news_id;
    public String title;
    public String pic;
    /** The news page's address (shared and put in QR codes). */
    public String url;
    /** In seconds. */
    public long PublishTime;
    public String videoUrl;
    public String absContent;
    /** Where the short video was listed: 3 an account's page, 4 the short-video feed, 0 elsewhere. */
    public int benType;
    public NewsListBean.Media media;
    public boolean isRecommendedVideo;
}
