/*
 * Shows a section title in a list and, on a tap, launches the bound model's router through
 * IntentUtil.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.titlelableview;

import android.content.Context;
import android.view.View;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemTitleLabelBinding;

/**
 * A section title of a list; a tap opens the section when it leads somewhere.
 */
public class TitleLabelView extends BaseNewsListItemView<NewsListItemTitleLabelBinding, TitleLabelViewModel> {
    public TitleLabelView(Context context, boolean isFullScreenVideo) {
        super(context, isFullScreenVideo);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_title_label;
    }

    @Override
    public void onRootClick(View view) {
        // Every tap launches, so what happens for a section without a router is left to
        // IntentUtil.
        IntentUtil.launch(view.getContext(), viewModel.router);
    }

    @Override
    public void setDataToView(TitleLabelViewModel data) {
        // Only the title is bound; the label has no picture or bottom bar.
        dataBinding.title.setText(data.title);
    }
}
