package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean;

import java.util.List;

import cn.com.elrotor.mobile.base.beans.BaseBean;
import cn.com.elrotor.mobile.common.beans.NewsListBean;

/**
 * A page of a media account: the account and a page of its entries of one type.
 */
public class BenKePersonalBean extends BaseBean {
    public Data data;

    public static class Data {
        public BenKeRecItem media;
        public List<NewsListBean.NewsItem> data;
    }
}
