package cn.com.elrotor.mobile.base.recyclerview.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.customview.IView;

/**
 * The base of the news-list item views: the item's data-bound layout, inflated when the view is
 * made; setData shows a view model and makes a tap on the item reach onRootClick.
 */
public abstract class BaseNewsListItemView<B extends ViewDataBinding, VM> extends LinearLayout
        implements IView<VM>, android.view.View.OnClickListener {
    public B dataBinding;
    protected VM viewModel;
    /** Whether the item sits in a list of the home tab (some items show less there). */
    protected boolean isFromHome;

    public BaseNewsListItemView(Context context) {
        this(context, false);
    }

    public BaseNewsListItemView(Context context, boolean isFromHome) {
        super(context);
        this.isFromHome = isFromHome;
        setOrientation(VERTICAL);
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), setViewLayoutId(), this, true);
    }

    public abstract int setViewLayoutId();

    public abstract void onRootClick(android.view.View view);

    /** Taps reach onRootClick; an item view may listen to its own views here. */
    @Override
    public void onClick(android.view.View view) {
    }

    public abstract void setDataToView(VM viewModel);

    @Override
    public void setData(VM viewModel) {
        this.viewModel = viewModel;
        setDataToView(viewModel);
        dataBinding.executePendingBindings();
        dataBinding.getRoot().setOnClickListener(this::onRootClick);
    }
}
