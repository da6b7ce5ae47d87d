/*
 * Binds a witness card: the layout comes from the id returned below, the whole view model is
 * handed to the data binding, and a tap on the card opens the view model's router through
 * IntentUtil.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.witnessview;

import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemWitnessBinding;

/**
 * A witness (user-shot video) card: cover, title, the place it was shot and the bottom row.
 */
public class WitnessView extends BaseNewsListItemView<NewsListItemWitnessBinding, WitnessViewModel> {

    public WitnessView(Context context, boolean isFullScreenVideo) {
        super(context, isFullScreenVideo);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_witness;
    }

    @Override
    public void onRootClick(View view) {
        IntentUtil.launch(view.getContext(), viewModel.router);
    }

    @Override
    public void setDataToView(WitnessViewModel data) {
        // Nothing is set by hand here; the layout reads the fields from the bound view model.
        dataBinding.setViewModel(data);
    }
}
