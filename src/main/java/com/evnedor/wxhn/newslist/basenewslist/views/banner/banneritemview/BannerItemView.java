package com.evnedor.wxhn.newslist.basenewslist.views.banner.banneritemview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.db.tables.News_ad;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.basenewslist.views.banner.banneritemview.vocvideoview.BannerVideoPlayerV2;
import com.evnedor.wxhn.newslist.databinding.NewsListBannerItemViewBinding;

/**
 * One page of a banner: its picture and title; a video ad plays its short video when shown.
 */
public class BannerItemView extends BaseNewsListItemView<NewsListBannerItemViewBinding, BaseViewModel> {

    public BannerItemView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_banner_item_view;
    }

    @Override
    public void onRootClick(View view) {
        IntentUtil.launch(view.getContext(), viewModel.router);
    }

    @Override
    public void setDataToView(BaseViewModel data) {
        News_ad ad = (News_ad) data;
        CommonBindingAdapters.loadImage(dataBinding.image, ad.pic);
        dataBinding.title.setText(ad.title);
    }

    /** Plays the page's short video, if it is a video ad. */
    public void play() {
        String miniUrl = ((News_ad) viewModel).miniUrl;
        if (!TextUtils.isEmpty(miniUrl)) {
            BannerVideoPlayerV2.getInstance().play(miniUrl);
        }
    }

    /** The page is shown again: its video plays again. */
    public void onResume() {
        play();
    }
}
