/*
 * Binds a leaders' activity card from its view model, hiding the label when it has none, and opens
 * the card's router when tapped.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.gcdt;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemGcdtBinding;

/**
 * A leaders' activity card: its label, title and picture.
 */
public class GcdtView extends BaseNewsListItemView<NewsListItemGcdtBinding, GcdtViewModel> {
    public GcdtView(Context context, boolean isFullScreenVideo) {
        // The full-screen video flag goes on to the base view unchanged.
        super(context, isFullScreenVideo);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_gcdt;
    }

    @Override
    public void onRootClick(View view) {
        IntentUtil.launch(view.getContext(), viewModel.router);
    }

    @Override
    public void setDataToView(GcdtViewModel data) {
        dataBinding.label.setText(data.label);
        // An empty or null label is hidden so it takes no space; its text is still set first.
        dataBinding.label.setVisibility(TextUtils.isEmpty(data.label) ? GONE : VISIBLE);
        dataBinding.title.setText(data.title);
        // The picture loads through the shared image adapter, as the banner page does.
        CommonBindingAdapters.loadImage(dataBinding.image, data.pic);
    }
}
