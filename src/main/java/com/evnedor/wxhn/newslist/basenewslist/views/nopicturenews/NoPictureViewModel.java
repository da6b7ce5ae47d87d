package com.evnedor.wxhn.newslist.basenewslist.views.nopicturenews;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

/**
 * A news card of a title alone.
 */
public class NoPictureViewModel extends BaseViewModel {
    public String title;
    public CommonBottomViewModel bottomViewModel;
}
