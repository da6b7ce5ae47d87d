package com.evnedor.wxhn.newslist.basenewslist.views.listcard;

import androidx.lifecycle.MutableLiveData;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import java.util.ArrayList;
import java.util.List;

/**
 * A list card: a heading and a few titles (card type 28 is the 24-hour news card).
 */
public class ListcardViewModel extends BaseViewModel {
    public int cardType;
    public String title;
    public List<BaseViewModel> items = new ArrayList<>();
    /** A line telling what changed since the card was last shown. */
    public MutableLiveData<String> updateHint = new MutableLiveData<>();
}
