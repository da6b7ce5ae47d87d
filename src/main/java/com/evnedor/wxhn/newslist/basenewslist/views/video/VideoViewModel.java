package com.evnedor.wxhn.newslist.basenewslist.views.video;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * A video row: the news id and title of the video; isRecommendedVideo marks a row of the
 * recommended-videos list.
 */
public class VideoViewModel extends BaseViewModel {
    public String news_id;
    public String title;
    public String picUrl;
    public boolean isRecommendedVideo;
}
