/*
 * Binds the 24-hour news rows: each sets title and source. A row made with withPicture shows and
 * loads the picture only when the item has one. Subclasses fix the flag and may add to the
 * binding.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.Hot24NewsItemBinding;

/**
 * The row views of the 24-hour news: title and source; rows with a picture show it.
 */
public class Hot24NewsItemView extends BaseNewsListItemView<Hot24NewsItemBinding, Hot24NewsViewModel> {
    /**
     * Set once per view: Hot24BigPicView passes true, CityNewsView false.
     */
    private final boolean withPicture;

    public Hot24NewsItemView(Context context, boolean withPicture) {
        super(context);
        this.withPicture = withPicture;
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.hot24_news_item;
    }

    /**
     * Tapping a row does nothing here.
     */
    @Override
    public void onRootClick(View view) {
    }

    @Override
    public void setDataToView(Hot24NewsViewModel viewModel) {
        dataBinding.titleText.setText(viewModel.title);
        dataBinding.sourceText.setText(viewModel.source);
        // For example, a big-picture row whose item has no pic hides the image just like a plain
        // row.
        boolean showPicture = withPicture && !TextUtils.isEmpty(viewModel.pic);
        dataBinding.image.setVisibility(showPicture ? View.VISIBLE : View.GONE);
        // Only loaded when shown, with a placeholder until the picture arrives.
        if (showPicture) {
            Glide.with(getContext()).load(viewModel.pic).placeholder(R.drawable.news_hotspot_placeholder).into(dataBinding.image);
        }
    }
}
