package cn.com.elrotor.mobile.base.recyclerview.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IView;

/**
 * A list item view made from a data-bound layout: setData keeps the item and shows it through
 * setDataToView; a tap on the item reaches onRootClick.
 */
public abstract class BaseNewsListItemView<T extends ViewDataBinding, S extends BaseViewModel> extends LinearLayout
        implements IView<S>, View.OnClickListener {
    protected T dataBinding;
    protected S viewModel;

    public BaseNewsListItemView(Context context) {
        super(context);
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), setViewLayoutId(), this, false);
        addView(dataBinding.getRoot());
        dataBinding.getRoot().setOnClickListener(this::onRootClick);
    }

    @Override
    public void setData(S data) {
        viewModel = data;
        setDataToView(data);
        dataBinding.executePendingBindings();
    }

    public abstract void onRootClick(View view);

    public abstract int setViewLayoutId();

    public abstract void setDataToView(S data);
}
