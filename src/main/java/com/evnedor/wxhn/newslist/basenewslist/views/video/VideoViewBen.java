/*
 * Binds a video card much like the in-place video card, but sets no play mark listener and turns a
 * tap into navigation to "/video/ben/detail". The tap packs this one video, its id, its class id
 * and where it came from into BenVideoDetailParams. Those params are sent as a JSON string extra.
 * The lifecycle hooks pause or stop the shared VideoPlayer only when the player's URL is this
 * card's video URL.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Collections;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.utils.DateUtil;
import cn.com.elrotor.mobile.video.VideoPlayer;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemVideoBinding;

/**
 * A video card of the video builds: its cover, length and title. It never plays in place (the
 * lists' autoplay leaves it alone). A tap opens the swipe player at this video, which pages in more
 * from the list the video came from (benType 4 the short-video feed, 3 an account's page).
 */
public class VideoViewBen extends BaseNewsListItemView<NewsListItemVideoBinding, VideoViewModel> {

    public VideoViewBen(Context context, boolean isFullScreenVideo) {
        super(context, isFullScreenVideo);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_video;
    }

    @Override
    public void onRootClick(View view) {
        // The list holds only this card's model, alongside its news_id as the video id.
        BenVideoDetailParams params = new BenVideoDetailParams();
        params.setVideoId(viewModel.news_id);
        params.setVideoList(Collections.singletonList(viewModel));
        // At most one of these three flags can be true. benType 4 sets the first, 3 the second and
        // 0 the third, while any other value, such as 1, leaves all three false.
        params.setFromeBenKeHome(viewModel.benType == 4);
        params.setFromPersonal(viewModel.benType == 3);
        params.setFromNewsList(viewModel.benType == 0);
        // A null router gives a null class id.
        params.setClassId(viewModel.router == null ? null : viewModel.router.classId);
        // The params travel as one JSON string made by GsonUtils.toJsonWithExclude, and navigation
        // uses this view's context.
        ARouter.getInstance().build("/video/ben/detail")
                .withString("benVideoParams", GsonUtils.toJsonWithExclude(params))
                .navigation(getContext());
    }

    @Override
    public void setDataToView(VideoViewModel data) {
        dataBinding.title.setText(data.title);
        CommonBindingAdapters.loadImage(dataBinding.image, data.pic);
        Float duration = data.videoPackage == null || data.videoPackage.video == null ? null : data.videoPackage.video.duration;
        dataBinding.duration.setVisibility(duration == null || duration <= 0 ? GONE : VISIBLE);
        if (duration != null && duration > 0) {
            dataBinding.duration.setText(DateUtil.formatDuration((int) (float) duration));
        }
        dataBinding.commonBottomView.setViewModel(data.bottomViewModel);
    }

    private boolean isPlayingHere() {
        String url = viewModel == null || viewModel.videoPackage == null || viewModel.videoPackage.video == null
                ? null : viewModel.videoPackage.video.url;
        // Unlike the in-place card, an empty URL is also ruled out before the comparison.
        return !TextUtils.isEmpty(url) && url.equals(VideoPlayer.getInstance().getPlayingUrl());
    }

    public void onResume() {
    }

    public void onPause() {
        if (isPlayingHere()) {
            VideoPlayer.getInstance().pause();
        }
    }

    public void onDestroy() {
        if (isPlayingHere()) {
            VideoPlayer.getInstance().stop();
        }
    }
}
