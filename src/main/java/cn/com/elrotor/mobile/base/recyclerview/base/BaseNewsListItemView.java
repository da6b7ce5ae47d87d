package cn.com.elrotor.mobile.base.recyclerview.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.customview.IView;

/**
 * A news-list item view: it inflates its layout (setViewLayoutId) through data binding on the
 * first setData, shows the item with setDataToView and passes a tap on it to onRootClick.
 */
public abstract class BaseNewsListItemView<B extends ViewDataBinding, VM> extends LinearLayout
        implements IView<VM>, View.OnClickListener {
    protected B dataBinding;
    protected VM viewModel;

    public BaseNewsListItemView(Context context) {
        this(context, false);
    }

    /**
     * The flag (a full-screen video item, or one in a swipe menu) changes nothing in the item views
     * of this build.
     */
    public BaseNewsListItemView(Context context, boolean isFullScreenVideo) {
        super(context);
        setOrientation(VERTICAL);
    }

    @Override
    public void setData(VM data) {
        if (dataBinding == null) {
            dataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), setViewLayoutId(), this, true);
            dataBinding.getRoot().setOnClickListener(this::onRootClick);
        }
        viewModel = data;
        setDataToView(data);
        dataBinding.executePendingBindings();
    }

    public abstract int setViewLayoutId();

    public abstract void onRootClick(View view);

    public abstract void setDataToView(VM data);
}
