package com.evnedor.wxhn.newslist.basenewslist.views.witnessview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

/**
 * A witness (user-shot video) card: title, cover, where it was shot, the card's colours.
 */
public class WitnessViewModel extends BaseViewModel {
    public String title;
    public String iconUrl;
    public String landmarks;
    public String cardBgColor;
    public String cardBgTagColor;
    public CommonBottomViewModel bottomViewModel;
}
