package com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.shijianzhou;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * One entry of a special topic's time line: when, and what.
 */
public class ZhuantiTimeLineViewModel extends BaseViewModel {
    public String title;
    /** In seconds. */
    public long publishTime;
}
