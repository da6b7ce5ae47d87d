/*
 * Fills a special topic's article row that has a big picture. The layout comes from the id
 * returned below, the title text is set, and the picture URL is loaded into the image through
 * CommonBindingAdapters. A tap opens the row's router.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.wenzhangdatu;

import android.content.Context;
import android.view.View;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemZhuantiArticalBigPicBinding;

/**
 * A special topic's article with a big picture.
 */
public class ZhuantiArticalBigPicView extends BaseNewsListItemView<NewsListItemZhuantiArticalBigPicBinding, ZhuantiArticalBigPicViewModel> {
    public ZhuantiArticalBigPicView(Context context, boolean isFullScreenVideo) {
        super(context, isFullScreenVideo);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_zhuanti_artical_big_pic;
    }

    @Override
    public void onRootClick(View view) {
        IntentUtil.launch(view.getContext(), viewModel.router);
    }

    @Override
    public void setDataToView(ZhuantiArticalBigPicViewModel data) {
        dataBinding.title.setText(data.title);
        // The image loads through the shared binding adapter, the same call the card and topic
        // big-picture rows use, and not through expressions in the layout.
        CommonBindingAdapters.loadImage(dataBinding.image, data.pic);
    }
}
