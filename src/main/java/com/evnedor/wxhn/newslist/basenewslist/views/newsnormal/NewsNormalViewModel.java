package com.evnedor.wxhn.newslist.basenewslist.views.newsnormal;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * A plain news row: title and picture; the router says what a tap opens.
 */
public class NewsNormalViewModel extends BaseViewModel {
    public String title;
    public String picUrl;
}
