/*
 * Binds a big-picture news card: the title text, the picture loaded by address through the shared
 * image helper, and the bottom bar's own model. A tap launches the bound model's router.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.pictureview;

import android.content.Context;
import android.view.View;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemPictureBinding;

/**
 * A news card with a big picture under its title.
 */
public class PictureView extends BaseNewsListItemView<NewsListItemPictureBinding, PictureViewModel> {
    public PictureView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_picture;
    }

    @Override
    public void onRootClick(View view) {
        IntentUtil.launch(view.getContext(), viewModel.router);
    }

    @Override
    public void setDataToView(PictureViewModel data) {
        dataBinding.title.setText(data.title);
        // The picture address passes straight to the loader; this view makes no check of its own
        // for a null or empty address.
        CommonBindingAdapters.loadImage(dataBinding.image, data.pic);
        dataBinding.commonBottomView.setViewModel(data.bottomViewModel);
    }
}
