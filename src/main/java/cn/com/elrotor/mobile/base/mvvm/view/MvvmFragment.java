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
import androidx.lifecycle.ViewModel;

/**
 * A fragment showing a data-bound layout backed by one view model, made when the view is.
 */
public abstract class MvvmFragment<V extends ViewDataBinding, VM extends ViewModel> extends Fragment {
    protected V viewDataBinding;
    protected VM viewModel;

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    protected abstract String getFragmentTag();

    /** Runs once the layout's views and the view model exist. */
    protected void onViewCreated() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = createViewModel();
        onViewCreated();
    }
}
