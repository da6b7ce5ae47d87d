package com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews;

import android.content.Context;
import android.view.View;

/**
 * A row of the located city's news; the first one (isTop) carries the city header when its row
 * asks for it.
 */
public class CityNewsView extends Hot24NewsItemView {
    private final boolean isTop;

    public CityNewsView(Context context) {
        this(context, false);
    }

    public CityNewsView(Context context, boolean isTop) {
        super(context, false);
        this.isTop = isTop;
    }

    @Override
    public void setDataToView(Hot24NewsViewModel viewModel) {
        super.setDataToView(viewModel);
        dataBinding.cityHeader.setVisibility(isTop && viewModel.isCityNews ? View.VISIBLE : View.GONE);
    }
}
