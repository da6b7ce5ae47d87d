package com.evnedor.wxhn.newslist.basenewslist.views.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.evnedor.wxhn.newslist.R;

import java.util.Collections;

import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams;

/**
 * A short-video cell: cover and title. A tap opens the swipe player at this video, which pages in
 * more from the list the video came from (benType 4 the short-video feed, 3 an account's page).
 */
public class VideoViewBen extends FrameLayout implements IView<VideoViewModel> {
    private VideoViewModel viewModel;

    /** isFullScreenVideo changes nothing in this cell. */
    public VideoViewBen(Context context, boolean isFullScreenVideo) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.video_view_ben, this, true);
        setOnClickListener(v -> openPlayer());
    }

    @Override
    public void setData(VideoViewModel data) {
        viewModel = data;
        ((TextView) findViewById(R.id.video_title)).setText(data.title);
        Glide.with(this).load(data.pic).into((ImageView) findViewById(R.id.video_cover));
    }

    private void openPlayer() {
        BenVideoDetailParams params = new BenVideoDetailParams();
        params.setVideoId(viewModel.news_id);
        params.setVideoList(Collections.singletonList(viewModel));
        params.setFromeBenKeHome(viewModel.benType == 4);
        params.setFromPersonal(viewModel.benType == 3);
        params.setFromNewsList(viewModel.benType == 0);
        params.setClassId(viewModel.router == null ? null : viewModel.router.classId);
        ARouter.getInstance().build("/video/ben/detail")
                .withString("benVideoParams", GsonUtils.toJsonWithExclude(params))
                .navigation(getContext());
    }
}
