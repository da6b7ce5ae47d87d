package com.evnedor.wxhn.newslist.basenewslist.views.banner.models;

import java.util.List;

import cn.com.elrotor.mobile.base.beans.BaseBean;
import cn.com.elrotor.mobile.common.db.tables.News_ad;

/**
 * A banner answer of the cloud server: the banner's pages.
 */
public class BannerListBean extends BaseBean {
    public List<News_ad> data;
}
