package com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.wenzhangkapian;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * A special topic's article as a card: picture, title and summary.
 */
public class ZhuantiArticalCardViewModel extends BaseViewModel {
    public String title;
    public String summary;
    public String pic;
}
