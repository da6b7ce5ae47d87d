/*
 * Fills a special topic's article card. The layout comes from the id returned below, the picture
 * URL is loaded into the image through CommonBindingAdapters, and the title and summary are set as
 * text. A tap on the card opens its router.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.wenzhangkapian;

import android.content.Context;
import android.view.View;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemZhuantiArticalCardBinding;

/**
 * A special topic's article as a card: picture, title and summary.
 */
public class ZhuantiArticalCardView extends BaseNewsListItemView<NewsListItemZhuantiArticalCardBinding, ZhuantiArticalCardViewModel> {
    public ZhuantiArticalCardView(Context context, boolean isFullScreenVideo) {
        super(context, isFullScreenVideo);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_zhuanti_artical_card;
    }

    @Override
    public void onRootClick(View view) {
        IntentUtil.launch(view.getContext(), viewModel.router);
    }

    @Override
    public void setDataToView(ZhuantiArticalCardViewModel data) {
        CommonBindingAdapters.loadImage(dataBinding.image, data.pic);
        dataBinding.title.setText(data.title);
        // A null summary leaves the text view empty, because TextView.setText treats null as an
        // empty text.
        dataBinding.summary.setText(data.summary);
    }
}
