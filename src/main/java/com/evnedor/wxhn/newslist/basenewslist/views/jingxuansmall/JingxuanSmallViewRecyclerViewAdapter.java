/*
 * Feeds a RecyclerView with small selection cards. The constructor copies the items,
 * onCreateViewHolder builds a JingxuanSmallViewItemView for every row, and onBindViewHolder passes
 * each item to that view's setData.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.jingxuansmall;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;

import com.evnedor.wxhn.newslist.basenewslist.views.jingxuan.JingXuanViewModel;

import java.util.ArrayList;
import java.util.List;

public class JingxuanSmallViewRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<JingXuanViewModel.JingXuanItemViewModel> items;

    public JingxuanSmallViewRecyclerViewAdapter(List<JingXuanViewModel.JingXuanItemViewModel> data) {
        // Copies the given list, so later changes to the caller's list do not reach this adapter.
        items = new ArrayList<>();
        items.addAll(data);
    }

    @Override
    public int getItemViewType(int position) {
        // There is one view type for all rows, so any recycled holder fits any position.
        return 0;
    }

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // An index past the end leaves the holder unchanged instead of throwing.
        if (items == null || i >= items.size()) {
            return;
        }
        // The cast holds because onCreateViewHolder only ever builds a JingxuanSmallViewItemView.
        ((IView) viewHolder.itemView).setData(items.get(i));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int i) {
        // WRAP_CONTENT in both directions lets the item layout set the card's size.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        JingxuanSmallViewItemView view = new JingxuanSmallViewItemView(viewGroup.getContext());
        view.setLayoutParams(params);
        return new BaseViewHolder(view);
    }
}
