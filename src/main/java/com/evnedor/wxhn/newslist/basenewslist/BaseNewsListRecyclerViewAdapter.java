package com.evnedor.wxhn.newslist.basenewslist;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.commonview.endview.EndView;
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel;
import cn.com.elrotor.mobile.common.router.newslist.NewsListAdapter;

import com.evnedor.wxhn.newslist.basenewslist.views.newsnormal.NewsNormalView;
import com.evnedor.wxhn.newslist.basenewslist.views.newsnormal.NewsNormalViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoView;
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel;

/**
 * The rows of a news list: each view model is shown by the item view made for its class; a view
 * model of a kind no view shows here gets an empty row.
 */
public class BaseNewsListRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> implements NewsListAdapter {
    private static final Map<Class<?>, Function<Context, View>> VIEWS = new LinkedHashMap<>();

    static {
        VIEWS.put(EndViewModel.class, EndView::new);
        VIEWS.put(NewsNormalViewModel.class, context -> new NewsNormalView(context, false, null));
        VIEWS.put(VideoViewModel.class, context -> new VideoView(context, false));
    }

    private final List<Class<?>> types = new ArrayList<>(VIEWS.keySet());
    public List<BaseViewModel> dataList;

    public BaseNewsListRecyclerViewAdapter(List<BaseViewModel> items) {
        this.dataList = items;
    }

    @Override
    public void setItems(List<? extends BaseViewModel> items) {
        dataList = items == null ? new ArrayList<>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public BaseViewModel getViewModel(int position) {
        return dataList.get(position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return types.indexOf(dataList.get(position).getClass());
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType >= 0) {
            view = VIEWS.get(types.get(viewType)).apply(parent.getContext());
        } else {
            Log.w("NewsListAdapter", "no item view for this kind of item");
            view = new View(parent.getContext());
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(dataList.get(position));
    }
}
