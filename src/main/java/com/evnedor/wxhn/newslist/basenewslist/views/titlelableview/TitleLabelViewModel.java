package com.evnedor.wxhn.newslist.basenewslist.views.titlelableview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * A section title of a list.
 */
public class TitleLabelViewModel extends BaseViewModel {
    public String title;
}
