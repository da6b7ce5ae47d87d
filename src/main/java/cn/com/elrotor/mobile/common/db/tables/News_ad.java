package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * One page of a banner: its picture, title, where it leads and, for a video ad, the short video.
 */
public class News_ad extends BaseViewModel {
    public String title;
    public String pic;
    public String url;
    public String miniUrl;
}
