/*
 * Draws one topic-square row of the news list. The base item view inflates the layout from
 * setViewLayoutId, and setDataToView hands the view model to the data binding. A tap on the row
 * opens the view model's router target through IntentUtil.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.huati;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemTopicSquareBinding;

@SuppressLint("ViewConstructor")
public class HuatiView extends BaseNewsListItemView<NewsListItemTopicSquareBinding, HuatiViewModel> {
    public HuatiView(Context context, boolean isFullScreenVideo) {
        super(context, isFullScreenVideo);
    }

    @Override
    public void onRootClick(View view) {
        // viewModel is the base-class field holding the bound model, so the tap goes to whatever
        // router it held at the last bind.
        IntentUtil.launch(view.getContext(), viewModel.router);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_topic_square;
    }

    @Override
    public void setDataToView(HuatiViewModel data) {
        dataBinding.setViewModel(data);
    }
}
