package com.evnedor.wxhn.newslist.basenewslist.views.listcard;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * One row of a list card: its styled text.
 */
public class ListcardItemViewModel extends BaseViewModel {
    public SpannableStringBuilder content;
}
