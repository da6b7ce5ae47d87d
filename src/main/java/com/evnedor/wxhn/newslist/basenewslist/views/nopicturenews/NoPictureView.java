/*
 * Binds a title-only news card. setDataToView fills the title and hands the bottom bar its model,
 * and a tap anywhere on the card launches the bound model's router through IntentUtil.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.nopicturenews;

import android.content.Context;
import android.view.View;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemNoPictureBinding;

/**
 * A news card of a title alone.
 */
public class NoPictureView extends BaseNewsListItemView<NewsListItemNoPictureBinding, NoPictureViewModel> {
    public NoPictureView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_no_picture;
    }

    @Override
    public void onRootClick(View view) {
        IntentUtil.launch(view.getContext(), viewModel.router);
    }

    @Override
    public void setDataToView(NoPictureViewModel data) {
        dataBinding.title.setText(data.title);
        // Whatever the bottom bar shows comes from bottomViewModel; this card sets only the title
        // itself.
        dataBinding.commonBottomView.setViewModel(data.bottomViewModel);
    }
}
