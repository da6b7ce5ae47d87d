/*
 * Holds what a topic-square row binds to: a styled title that starts as an empty builder, a plain
 * title, and a bottom-bar model.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.huati;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

public class HuatiViewModel extends BaseViewModel {
    public SpannableStringBuilder titleText = new SpannableStringBuilder();
    public String title;

    public CommonBottomViewModel bottomViewModel;
}
