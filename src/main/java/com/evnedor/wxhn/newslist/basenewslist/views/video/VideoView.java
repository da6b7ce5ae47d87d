package com.evnedor.wxhn.newslist.basenewslist.views.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.customview.IView;

/**
 * A video row: the video's title; it knows its place in the list it is shown in.
 */
@SuppressLint("ViewConstructor")
public class VideoView extends LinearLayout implements IView<VideoViewModel> {
    private final TextView titleView;
    private int positionInRecyclerView = -1;

    public VideoView(Context context, boolean isFullScreenVideo) {
        super(context);
        titleView = new TextView(context);
        addView(titleView);
    }

    @Override
    public void setData(VideoViewModel data) {
        titleView.setText(data.title);
    }

    public void setPositionInRecyclerView(int position) {
        positionInRecyclerView = position;
    }
}
