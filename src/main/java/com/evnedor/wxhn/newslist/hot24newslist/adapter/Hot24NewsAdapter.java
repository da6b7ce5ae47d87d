/*
 * Maps hot-news view models to item views by model class: normal, big-picture and video items each
 * get their own view. In city mode, the top-city normal items near the head of the list become
 * city views, and the first one becomes a header variant. onBindViewHolder writes flags onto each
 * model before binding it. getViewModel returns null outside the list, so the sticky-header
 * callbacks can probe any position, including -1.
 */
package com.evnedor.wxhn.newslist.hot24newslist.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;

import com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews.CityNewsView;
import com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews.Hot24BigPicView;
import com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews.Hot24BigPicViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews.Hot24NewsNormalView;
import com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews.Hot24NewsNormalViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews.Hot24NewsViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews.Hot24VideoView;
import com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews.Hot24VideoViewModel;
import com.evnedor.wxhn.newslist.wenzheng.WenZhengNewsListRecyclerViewAdapter;

import java.util.List;

public class Hot24NewsAdapter extends WenZhengNewsListRecyclerViewAdapter {
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; any other type
     * is left to the superclass.
     */
    private static final int TYPE_CITY_TOP = 99;
    private static final int TYPE_CITY = 100;

    private static final int TYPE_NEWS_NORMAL = 101;
    private static final int TYPE_BIG_PIC = 102;

    private static final int TYPE_VIDEO = 103;

    /**
     * Copied onto each Hot24NewsViewModel at bind time; the three-argument constructor forces it
     * false in city mode.
     */
    private boolean showTopCityHeader;
    /**
     * Stays false with the one-argument constructor, so top-city rows then render as normal news.
     */
    private boolean isCityMode = false;


    public Hot24NewsAdapter(List<BaseViewModel> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position) instanceof Hot24NewsNormalViewModel) {
            // Example in city mode with top-city rows 0 to 10: row 0 is TYPE_CITY_TOP, rows 1 to 8
            // are TYPE_CITY, and rows 9 and 10 fall back to TYPE_NEWS_NORMAL.
            if (dataList.get(position).isTopCityView && position == 0 && isCityMode) {
                return TYPE_CITY_TOP;
            } else if (dataList.get(position).isTopCityView && (position > 0 && position < 9) && isCityMode) {
                return TYPE_CITY;
            }
            return TYPE_NEWS_NORMAL;
        } else if (dataList.get(position) instanceof Hot24BigPicViewModel) {
            return TYPE_BIG_PIC;
        } else if (dataList.get(position) instanceof Hot24VideoViewModel) {
            return TYPE_VIDEO;
        }
        // Models not matched here get their view type from the superclass.
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewModel getViewModel(int position) {
        // 返回position位置的数据，超出列表范围时返回null
        if (position >= 0 && position < dataList.size()) {
            return dataList.get(position);
        }
        return null;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view created here fills the parent's width and wraps its content height.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // With no data, every view type is left to the superclass.
        if (dataList == null || dataList.size() <= 0) {
            return super.onCreateViewHolder(parent, viewType);
        }
        if (viewType == TYPE_CITY_TOP) {
            CityNewsView cityNewsContentView = new CityNewsView(parent.getContext(), true);
            cityNewsContentView.setLayoutParams(lp);
            return new BaseViewHolder(cityNewsContentView);
        } else if (viewType == TYPE_CITY) {
            CityNewsView cityNewsView = new CityNewsView(parent.getContext());
            cityNewsView.setLayoutParams(lp);
            return new BaseViewHolder(cityNewsView);
        } else if (viewType == TYPE_NEWS_NORMAL) {
            Hot24NewsNormalView normalNewsView = new Hot24NewsNormalView(parent.getContext());
            normalNewsView.setLayoutParams(lp);
            return new BaseViewHolder(normalNewsView);
        } else if (viewType == TYPE_BIG_PIC) {
            Hot24BigPicView bigPicView = new Hot24BigPicView(parent.getContext());
            bigPicView.setLayoutParams(lp);
            return new BaseViewHolder(bigPicView);
        } else if (viewType == TYPE_VIDEO) {
            Hot24VideoView videoView = new Hot24VideoView(parent.getContext());
            videoView.setLayoutParams(lp);
            return new BaseViewHolder(videoView);
        }
        return super.onCreateViewHolder(parent, viewType);

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Positions outside the data list bind nothing.
        if (dataList == null || position >= dataList.size()) return;
        // A city view marks its model isCityNews; the cast assumes the model is a
        // Hot24NewsViewModel.
        if (holder.itemView instanceof CityNewsView) {
            ((Hot24NewsViewModel) dataList.get(position)).isCityNews = true;
        }
        // The video view is given its adapter position before binding.
        if (holder.itemView instanceof Hot24VideoView) {
            ((Hot24VideoView) holder.itemView).setPositionInRecyclerView(position);
        }
        if (dataList.get(position) instanceof Hot24NewsViewModel) {
            ((Hot24NewsViewModel) dataList.get(position)).showTopCityHeader = showTopCityHeader;
        }
        // Binding comes last so the flags written above are already on the model.
        holder.bind(dataList.get(position));
    }

    public Hot24NewsAdapter(List<BaseViewModel> list, boolean showTopCityHeader, boolean isCity) {
        super(list);
        // Example: for "hncity" the fragment passes true with isCity true, which gives false here;
        // for any other channel the value stays true.
        this.showTopCityHeader = showTopCityHeader && !isCity;
        this.isCityMode = isCity;
    }
}
