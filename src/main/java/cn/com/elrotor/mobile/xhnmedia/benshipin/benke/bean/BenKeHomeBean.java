package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean;

import java.util.List;

import cn.com.elrotor.mobile.base.beans.BaseBean;
import cn.com.elrotor.mobile.common.beans.NewsListBean;

/**
 * A page of the short-video feed: recommended accounts and videos.
 */
public class BenKeHomeBean extends BaseBean {
    public Data data;

    public static class Data {
        public List<BenKeRecItem> media_rec;
        public List<NewsListBean.NewsItem> data;
    }
}
