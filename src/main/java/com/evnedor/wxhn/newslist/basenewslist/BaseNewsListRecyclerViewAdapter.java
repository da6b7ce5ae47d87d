package com.evnedor.wxhn.newslist.basenewslist;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.router.newslist.NewsListAdapter;

import com.evnedor.wxhn.newslist.basenewslist.views.newsnormal.NewsNormalView;
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoView;
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel;

/**
 * The rows of a news list: a video row for a video, a plain news row for anything else.
 */
public class BaseNewsListRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> implements NewsListAdapter {
    private static final int VIEW_TYPE_NEWS = 0;
    private static final int VIEW_TYPE_VIDEO = 1;

    public List<BaseViewModel> items;

    public BaseNewsListRecyclerViewAdapter(List<BaseViewModel> items) {
        this.items = items;
    }

    /** A null list shows nothing. */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void setItems(List<BaseViewModel> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof VideoViewModel ? VIEW_TYPE_VIDEO : VIEW_TYPE_NEWS;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_VIDEO) {
            return new BaseViewHolder(new VideoView(parent.getContext(), false));
        }
        return new BaseViewHolder(new NewsNormalView(parent.getContext(), false, null));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }
}
