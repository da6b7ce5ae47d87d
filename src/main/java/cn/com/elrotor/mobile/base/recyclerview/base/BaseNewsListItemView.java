package cn.com.elrotor.mobile.base.recyclerview.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.base.widget.VocTextView;

/**
 * The base of the news-list item views: the item's data-bound layout, inflated when the view is
 * made; setData shows a view model and makes a tap on the item reach onRootClick. A title that is
 * a VocTextView is tied to the item's article, so that a tap records the reading.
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
        android.view.View title = findViewById(R.id.title);
        if (title instanceof VocTextView && viewModel instanceof BaseViewModel) {
            BaseViewModel item = (BaseViewModel) viewModel;
            ((VocTextView) title).setReadHistoryBindingNewsId(item.router == null ? null : item.router.newsId, item.newsListString, false);
        }
        // set before setDataToView, where an item view may listen to the root itself
        dataBinding.getRoot().setOnClickListener(view -> {
            onRootClick(view);
            if (title instanceof VocTextView) {
                ((VocTextView) title).mockPerformClick();
            }
        });
        setDataToView(viewModel);
        dataBinding.executePendingBindings();
    }
}
