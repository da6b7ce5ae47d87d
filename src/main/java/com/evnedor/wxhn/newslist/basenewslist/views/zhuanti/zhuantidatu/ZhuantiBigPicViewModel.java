package com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.zhuantidatu;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * A special topic shown by its big picture, the title over it.
 */
public class ZhuantiBigPicViewModel extends BaseViewModel {
    public String title;
    public String pic;
}
