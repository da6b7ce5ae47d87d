/*
 * Binds a video card and drives in-place playback through the VideoPlayer singleton that every
 * card shares. setDataToView fills the cover, title, length and bottom bar, and wires the play
 * mark to startPlay. Each card compares its own video URL with the player's playing URL. Because
 * of that, onPause and onDestroy touch the player only when this card's video is the one loaded.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.DateUtil;
import cn.com.elrotor.mobile.video.VideoPlayer;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemVideoBinding;

/**
 * A video card: its cover with the play mark and the video's length, and its title. The play mark
 * plays the video in place through the app's one player; the rest of the card opens the article.
 */
public class VideoView extends BaseNewsListItemView<NewsListItemVideoBinding, VideoViewModel> {

    /**
     * Stays -1 until setPositionInRecyclerView gives the card its row.
     */
    private int positionInRecyclerView = -1;

    public VideoView(Context context, boolean isFullScreenVideo) {
        super(context, isFullScreenVideo);
    }

    public void setPositionInRecyclerView(int position) {
        positionInRecyclerView = position;
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_video;
    }

    @Override
    public void onRootClick(View view) {
        IntentUtil.launch(view.getContext(), viewModel.router);
    }

    @Override
    public void setDataToView(VideoViewModel data) {
        dataBinding.title.setText(data.title);
        CommonBindingAdapters.loadImage(dataBinding.image, data.pic);
        // If any link from videoPackage down to video is missing, the length is null and the label
        // hides.
        Float duration = data.videoPackage == null || data.videoPackage.video == null ? null : data.videoPackage.video.duration;
        dataBinding.duration.setVisibility(duration == null || duration <= 0 ? GONE : VISIBLE);
        if (duration != null && duration > 0) {
            // The float length is truncated, not rounded: 95.9 goes to formatDuration as 95.
            dataBinding.duration.setText(DateUtil.formatDuration((int) (float) duration));
        }
        // Set on every bind, so a reused card's play mark always acts on its current model through
        // videoUrl.
        dataBinding.videoPlay.setOnClickListener(v -> startPlay());
        dataBinding.commonBottomView.setViewModel(data.bottomViewModel);
    }

    private String videoUrl() {
        return viewModel == null || viewModel.videoPackage == null || viewModel.videoPackage.video == null
                ? null : viewModel.videoPackage.video.url;
    }

    private boolean isPlayingHere() {
        String url = videoUrl();
        // A null URL never matches. equals is called on this card's URL, so a null playing URL
        // simply gives false.
        return url != null && url.equals(VideoPlayer.getInstance().getPlayingUrl());
    }

    /** Plays this card's video; a card without one plays nothing. */
    public void startPlay() {
        String url = videoUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        VideoPlayer.getInstance().play(url);
        // The play mark hides here; onResume and onPause bring it back.
        dataBinding.videoPlay.setVisibility(GONE);
    }

    /** The play mark shows unless this card's video plays. */
    public void onResume() {
        dataBinding.videoPlay.setVisibility(isPlayingHere() && VideoPlayer.getInstance().isPlaying() ? GONE : VISIBLE);
    }

    public void onPause() {
        // Another card's video keeps playing; only this card's own URL is paused and gets its play
        // mark back.
        if (isPlayingHere()) {
            VideoPlayer.getInstance().pause();
            dataBinding.videoPlay.setVisibility(VISIBLE);
        }
    }

    public void onDestroy() {
        if (isPlayingHere()) {
            VideoPlayer.getInstance().stop();
        }
    }
}
