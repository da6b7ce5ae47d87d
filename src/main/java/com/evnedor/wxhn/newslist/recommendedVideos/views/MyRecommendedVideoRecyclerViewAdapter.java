/*
 * Adapter for the recommended-video RecyclerView: setItems swaps in a new list and redraws
 * everything, and each row is built as a VideoView when its item is a VideoViewModel, otherwise as
 * a NewsNormalView. Binding marks video items as recommended, binds the holder, then gives the
 * VideoView its adapter position.
 */
package com.evnedor.wxhn.newslist.recommendedVideos.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.router.newslist.NewsListAdapter;

import com.evnedor.wxhn.newslist.basenewslist.views.newsnormal.NewsNormalView;
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoView;
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyRecommendedVideoRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> implements NewsListAdapter {

    /**
     * Kept by reference exactly as passed to setItems and may become null, which getItemCount and
     * onBindViewHolder both tolerate.
     */
    public List<? extends BaseViewModel> items = new ArrayList<>();

    private static final int VIEW_TYPE_VIDEO = 1;

    @Override
    public int getItemCount() {
        return (items == null || items.size() <= 0) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof VideoViewModel) {
            return VIEW_TYPE_VIDEO;
        }
        // Any non-video item gets -1, which onCreateViewHolder handles like every other non-video
        // type by building a NewsNormalView.
        return -1;
    }

    @Override
    public void setItems(List<? extends BaseViewModel> data) {
        items = data;
        this.notifyDataSetChanged();
    }

    /**
     * Returns null rather than throwing for a null or empty list or an index outside 0..size-1,
     * e.g. position 3 on a three-item list.
     */
    public BaseViewModel getItemAt(int position) {
        if (items == null) {
            return null;
        }
        if (items.isEmpty() || items.size() <= position || position < 0) {
            return null;
        } else {
            return items.get(position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_VIDEO) {
            return new BaseViewHolder(new VideoView(viewGroup.getContext(), false));
        }
        return new BaseViewHolder(new NewsNormalView(viewGroup.getContext(), false, null));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (items == null || position >= items.size() || holder == null) {
            return;
        }

        // The flag is set before bind so the view already sees it while binding.
        if (items.get(position) instanceof VideoViewModel){
            ((VideoViewModel) items.get(position)).isRecommendedVideo = true;
        }

        holder.bind(items.get(position));

        if (holder.itemView instanceof VideoView){
            ((VideoView) holder.itemView).setPositionInRecyclerView(position);
        }
    }
}
