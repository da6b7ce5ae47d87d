package cn.com.elrotor.mobile.base.recyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IView;

/**
 * A list row holding one item view; bind hands the row's view model to it.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public void bind(BaseViewModel viewModel) {
        if (itemView instanceof IView) {
            ((IView<BaseViewModel>) itemView).setData(viewModel);
        }
    }
}
