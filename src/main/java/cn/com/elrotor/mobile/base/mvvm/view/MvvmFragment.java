package cn.com.elrotor.mobile.base.mvvm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.ViewStatus;
import cn.com.elrotor.mobile.base.tips.ViewTipsHelper;

/**
 * A data-bound list fragment backed by one view model, as MvvmActivity is for activities: the
 * items of the pages loaded so far reach onNetworkResponded (with isDataUpdated true), and a
 * failure, an empty list or the end of the list reach it with no data.
 */
public abstract class MvvmFragment<V extends ViewDataBinding, VM extends MvvmBaseViewModel<D>, D extends BaseViewModel>
        extends Fragment {
    public V viewDataBinding;
    public VM viewModel;
    private ViewTipsHelper tips;

    public abstract VM createViewModel();

    public abstract int getLayoutId();

    public abstract void onNetworkResponded(ArrayList<D> sender, boolean isDataUpdated);

    /** Runs once the layout's views and the view model exist. */
    public abstract void onViewCreated();

    public abstract String getFragmentTag();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return viewDataBinding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = createViewModel();
        onViewCreated();
        // the view model hands on a new ArrayList each time
        viewModel.dataList.observe(getViewLifecycleOwner(), items -> onNetworkResponded((ArrayList<D>) items, true));
        viewModel.viewStatusLiveData.observe(getViewLifecycleOwner(), status -> {
            if (status == ViewStatus.EMPTY && tips != null) {
                tips.showEmpty(0);
            } else if (status == ViewStatus.REFRESH_ERROR && tips != null) {
                tips.showError(viewModel.errorMessage.getValue());
            }
            if (status != ViewStatus.LOADING && status != ViewStatus.SHOW_CONTENT) {
                onNetworkResponded(null, false);
            }
        });
    }

    /** Lays the tips over view (a frame); a tap on the empty or error tips runs retry. */
    public void initTips(View view, Runnable retry, boolean isShowLoading) {
        tips = new ViewTipsHelper((ViewGroup) view, retry);
        if (isShowLoading) {
            tips.showLoading();
        }
    }

    public void showSuccess() {
        if (tips != null) {
            tips.hide();
        }
    }
}
