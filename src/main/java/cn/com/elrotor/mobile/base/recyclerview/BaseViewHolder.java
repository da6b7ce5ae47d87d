/*
 * Wraps one list row for a RecyclerView and passes each item's view model to the row when the row
 * view implements IView.
 */
package cn.com.elrotor.mobile.base.recyclerview;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IView;

/**
 * Holds one item view; bind hands the item's view model to it.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(@Nullable View itemView) {
        // A null row view is replaced by a bare View, which is not an IView, so bind leaves it
        // alone.
        super(itemView == null ? new View(null) : itemView);
    }

    @SuppressWarnings("unchecked")
    public void bind(BaseViewModel item) {
        if (itemView instanceof IView) {
            ((IView<BaseViewModel>) itemView).setData(item);
        }
    }
}
