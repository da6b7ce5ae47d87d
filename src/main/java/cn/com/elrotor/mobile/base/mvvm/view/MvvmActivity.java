package cn.com.elrotor.mobile.base.mvvm.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.ViewStatus;

/**
 * A list screen bound to its layout: the view model's list goes to onNetworkResponded, and its
 * status to the tips over the content (nothing to show, or a failure with a retry).
 */
public abstract class MvvmActivity<V extends ViewDataBinding, VM extends MvvmBaseViewModel<D>, D extends BaseViewModel>
        extends AppCompatActivity {
    protected V viewDataBinding;
    protected VM viewModel;
    protected Context mContext;
    private TextView tipsView;
    private Runnable retry;

    public abstract VM createViewModel();

    public abstract int getLayoutId();

    protected abstract String getFragmentTag();

    protected abstract void onViewCreated();

    public abstract void onNetworkResponded(List<D> dataList, boolean isDataUpdated);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        viewModel = createViewModel();
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        viewDataBinding.setLifecycleOwner(this);
        onViewCreated();
        viewModel.dataList.observe(this, list -> onNetworkResponded(list, true));
        viewModel.viewStatusLiveData.observe(this, status -> {
            if (status == ViewStatus.EMPTY) {
                showTips(R.string.tips_no_content);
            } else if (status == ViewStatus.REFRESH_ERROR) {
                onNetworkResponded(null, false);
                showTips(R.string.tips_load_failed);
            } else if (status == ViewStatus.LOAD_MORE_FAILED) {
                onNetworkResponded(null, false);
            }
        });
    }

    /**
     * The screen's title bar: its title, and the listener of its back button.
     */
    protected void initCommonTitleBar(String title, View.OnClickListener listener) {
        ((TextView) findViewById(R.id.common_title)).setText(title);
        findViewById(R.id.common_left).setOnClickListener(listener);
    }

    /**
     * Tips are shown over contentView; a tap on the failure tip runs retry.
     */
    protected void initTips(View contentView, Runnable retry, boolean showLoading) {
        this.retry = retry;
        ViewGroup parent = (ViewGroup) contentView.getParent();
        FrameLayout frame = new FrameLayout(this);
        int index = parent.indexOfChild(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        parent.removeView(contentView);
        frame.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tipsView = new TextView(this);
        tipsView.setGravity(android.view.Gravity.CENTER);
        tipsView.setBackgroundColor(0xFFFFFFFF);
        tipsView.setTextColor(0xFF666666);
        tipsView.setVisibility(View.GONE);
        tipsView.setOnClickListener(v -> {
            if (viewModel.viewStatusLiveData.getValue() == ViewStatus.REFRESH_ERROR && this.retry != null) {
                tipsView.setVisibility(View.GONE);
                this.retry.run();
            }
        });
        frame.addView(tipsView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, params);
    }

    /**
     * The content is shown, and the tips hidden.
     */
    protected void showSuccess() {
        if (tipsView != null) {
            tipsView.setVisibility(View.GONE);
        }
    }

    private void showTips(int textId) {
        if (tipsView != null) {
            tipsView.setText(textId);
            tipsView.setVisibility(View.VISIBLE);
        }
    }
}
