package com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.wenzhangdatu;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * A special topic's article with a big picture.
 */
public class ZhuantiArticalBigPicViewModel extends BaseViewModel {
    public String title;
    public String pic;
}
