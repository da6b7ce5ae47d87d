package com.evnedor.wxhn.newslist.wenzheng;

import java.util.List;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListRecyclerViewAdapter;

/**
 * The news-list adapter that grouped lists (e.g. the 24-hour news) extend with their own rows.
 */
public class WenZhengNewsListRecyclerViewAdapter extends BaseNewsListRecyclerViewAdapter {
    public WenZhengNewsListRecyclerViewAdapter(List<BaseViewModel> items) {
        super(items);
    }
}
