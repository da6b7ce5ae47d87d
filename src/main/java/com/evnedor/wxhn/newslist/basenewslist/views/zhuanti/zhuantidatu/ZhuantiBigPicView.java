/*
 * Fills a special topic's big-picture row. The layout comes from the id returned below, the
 * picture URL is loaded into the image through CommonBindingAdapters, and the title is set over
 * it. A tap opens the topic's router.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.zhuantidatu;

import android.content.Context;
import android.view.View;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemZhuantiBigPicBinding;

/**
 * A special topic by its big picture, the title over it.
 */
public class ZhuantiBigPicView extends BaseNewsListItemView<NewsListItemZhuantiBigPicBinding, ZhuantiBigPicViewModel> {
    public ZhuantiBigPicView(Context context, boolean isFullScreenVideo) {
        super(context, isFullScreenVideo);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_zhuanti_big_pic;
    }

    @Override
    public void onRootClick(View view) {
        IntentUtil.launch(view.getContext(), viewModel.router);
    }

    @Override
    public void setDataToView(ZhuantiBigPicViewModel data) {
        // The image is loaded before the title is set. Both go straight from the view model with
        // no checks.
        CommonBindingAdapters.loadImage(dataBinding.image, data.pic);
        dataBinding.title.setText(data.title);
    }
}
