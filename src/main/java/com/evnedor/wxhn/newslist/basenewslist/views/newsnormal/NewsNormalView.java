package com.evnedor.wxhn.newslist.basenewslist.views.newsnormal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IView;

/**
 * A plain news row: the title of the news it shows.
 */
@SuppressLint("ViewConstructor")
public class NewsNormalView extends LinearLayout implements IView<BaseViewModel> {
    private final TextView titleView;

    public NewsNormalView(Context context, boolean isFullScreenVideo, Object extra) {
        super(context);
        titleView = new TextView(context);
        addView(titleView);
    }

    @Override
    public void setData(BaseViewModel data) {
        if (data instanceof NewsNormalViewModel) {
            titleView.setText(((NewsNormalViewModel) data).title);
        } else if (data.router != null) {
            titleView.setText(data.router.title);
        }
    }
}
