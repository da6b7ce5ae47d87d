package com.evnedor.wxhn.newslist.basenewslist.views.newsnormal;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

/**
 * A news card with a picture beside its title.
 */
public class NewsNormalViewModel extends BaseViewModel {
    public String title;
    public String pic;
    public CommonBottomViewModel bottomViewModel;
}
