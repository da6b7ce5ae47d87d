package cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.viewModle;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.beans.NewsListBean;

/**
 * One of the 24h hot short videos: a news entry as the server sends it (the fields of
 * NewsListBean.NewsItem) and the news list item made from it.
 */
public class BenHot24ItemViewModel {
    public String ID;
    public String title;
    public String pic;
    public int Type;
    public long PublishTime;
    public String url;
    public String video;
    public int duration;
    public NewsListBean.Media media;
    public BaseViewModel baseViewModel;
}
