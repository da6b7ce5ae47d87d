/*
 * Shows one local leader row. setDataToView fills the portrait, name and post from the model, and
 * a tap launches the bound view model's router through IntentUtil.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.localleaderitemview;

import android.content.Context;
import android.view.View;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemLocalLeaderBinding;

/**
 * A local leader: portrait, name and post; a tap opens the leader's page.
 */
public class LocalLeaderItemView extends BaseNewsListItemView<NewsListItemLocalLeaderBinding, LocalLeaderItemViewModel> {
    public LocalLeaderItemView(Context context, boolean isFullScreenVideo) {
        super(context, isFullScreenVideo);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_local_leader;
    }

    @Override
    public void onRootClick(View view) {
        // Launches whatever router the viewModel field holds at the moment of the tap.
        IntentUtil.launch(view.getContext(), viewModel.router);
    }

    @Override
    public void setDataToView(LocalLeaderItemViewModel data) {
        // The portrait loads by address through the shared image binding helper; the name and post
        // are plain text.
        CommonBindingAdapters.loadImage(dataBinding.avatar, data.avatar);
        dataBinding.name.setText(data.name);
        dataBinding.position.setText(data.position);
    }
}
