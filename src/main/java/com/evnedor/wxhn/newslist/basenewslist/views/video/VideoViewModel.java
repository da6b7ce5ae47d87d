package com.evnedor.wxhn.newslist.basenewslist.views.video;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.beans.VideoPackage;

/**
 * A video card: cover, title, and the video the player plays.
 */
public class VideoViewModel extends BaseViewModel {
    public String title;
    public String pic;
    public VideoPackage videoPackage;
    /** 0 for the news lists' own videos; the video builds mark top and hot ones 1. */
    public int benType;
    public boolean isRecommendedVideo;
    public CommonBottomViewModel bottomViewModel;
    public String news_id;
    /** The news page's address (shared, and put in QR codes). */
    public String url;
    /** In seconds. */
    public long PublishTime;
    /** The media account that published the video (the short-video builds). */
    public NewsListBean.Media media;
    /** The video's description. */
    public String absContent;

    /** The comment count its bottom bar shows, or null without one. */
    public String getCommentCount() {
        return bottomViewModel == null ? null : bottomViewModel.commentNumber;
    }
}
