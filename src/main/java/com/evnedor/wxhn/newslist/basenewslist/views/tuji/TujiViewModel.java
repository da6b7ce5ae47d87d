package com.evnedor.wxhn.newslist.basenewslist.views.tuji;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

/**
 * A photo gallery card: its cover, title and how many pictures it holds.
 */
public class TujiViewModel extends BaseViewModel {
    public String title;
    public String pic;
    public int picCount;
    public CommonBottomViewModel bottomViewModel;
}
