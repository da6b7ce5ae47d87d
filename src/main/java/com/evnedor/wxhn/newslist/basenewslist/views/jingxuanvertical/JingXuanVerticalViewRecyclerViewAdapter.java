/*
 * Feeds a RecyclerView with vertical selection cards. The adapter copies the items once, builds a
 * JingXuanVerticalViewItemView for every row, hands that view the adapter's list, and binds each
 * position's item through setData.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.jingxuanvertical;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;

import com.evnedor.wxhn.newslist.basenewslist.views.jingxuan.JingXuanViewModel;

import java.util.ArrayList;
import java.util.List;

public class JingXuanVerticalViewRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<JingXuanViewModel.JingXuanItemViewModel> items;

    public JingXuanVerticalViewRecyclerViewAdapter(List<JingXuanViewModel.JingXuanItemViewModel> data) {
        items = new ArrayList<>();
        // Copies the given list, so later changes to the caller's list are not seen here.
        items.addAll(data);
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
        // An index past the end leaves the holder unchanged.
        if (items == null || i >= items.size()) {
            return;
        }
        ((IView) viewHolder.itemView).setData(items.get(i));
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int i) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        JingXuanVerticalViewItemView view = new JingXuanVerticalViewItemView(viewGroup.getContext());
        view.setLayoutParams(params);
        // Every item view gets a reference to the same copied list held by this adapter.
        view.items = items;

        return new BaseViewHolder(view);
    }

}
