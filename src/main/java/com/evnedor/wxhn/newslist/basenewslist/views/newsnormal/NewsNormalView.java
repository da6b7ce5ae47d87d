package com.evnedor.wxhn.newslist.basenewslist.views.newsnormal;

import android.content.Context;
import android.view.View;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemNewsNormalBinding;

/**
 * A news card: its title and source beside its picture. A tap opens the article, or calls the listener given.
 */
public class NewsNormalView extends BaseNewsListItemView<NewsListItemNewsNormalBinding, NewsNormalViewModel> {
    /** Called on a tap in place of opening the article; null opens the article. */
    private final View.OnClickListener onClickListener;

    public NewsNormalView(Context context, boolean isFullScreenVideo, View.OnClickListener onClickListener) {
        super(context, isFullScreenVideo);
        this.onClickListener = onClickListener;
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_news_normal;
    }

    @Override
    public void onRootClick(View view) {
        if (onClickListener != null) {
            onClickListener.onClick(view);
        } else {
            IntentUtil.launch(view.getContext(), viewModel.router);
        }
    }

    @Override
    public void setDataToView(NewsNormalViewModel data) {
        dataBinding.title.setText(data.title);
        CommonBindingAdapters.loadImage(dataBinding.image, data.pic);
        dataBinding.commonBottomView.setViewModel(data.bottomViewModel);
    }
}
