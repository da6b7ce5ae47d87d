package com.evnedor.wxhn.newslist.basenewslist.views.pictureview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

/**
 * A news card with a big picture under its title.
 */
public class PictureViewModel extends BaseViewModel {
    public String title;
    public String pic;
    public CommonBottomViewModel bottomViewModel;
}
