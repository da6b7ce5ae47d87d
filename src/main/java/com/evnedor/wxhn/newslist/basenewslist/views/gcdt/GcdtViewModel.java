package com.evnedor.wxhn.newslist.basenewslist.views.gcdt;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * A leaders' activity ("gcdt") card: picture, title and its label.
 */
public class GcdtViewModel extends BaseViewModel {
    public String title;
    public String pic;
    public String label;
}
