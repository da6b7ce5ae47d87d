package com.evnedor.wxhn.newslist.basenewslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.ViewStatus;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityBottomItemNewsButtonRefreshEvent;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.FragmentBaseMvvmNewsListBinding;

/**
 * A RecyclerView news list: pull to refresh, the next page when the last rows show, the error
 * tips with retry, the scroll reported to a parent that listens, and a tap on the bottom news tab
 * taking the shown list to its top and refreshing it.
 */
public abstract class BaseNewsListFragment<VM extends BaseNewsListViewModel> extends Fragment {
    /** How close to the end (in rows) the next page is asked for. */
    private static final int LOAD_MORE_THRESHOLD = 3;
    protected NewsListParams newsListParams;
    protected BaseNewsListRecyclerViewAdapter adapter;
    protected ViewDataBinding viewDataBinding;
    protected VM viewModel;

    public abstract VM createViewModel();

    protected abstract String getFragmentTag();

    /** Runs once the layout's views and the view model exist. */
    protected void onViewCreated() {
    }

    /** A page (e.g. a category page) that shows or hides things as its list scrolls. */
    public interface INewsListScrollListener {
        void onNewsListScroll(int distance);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            newsListParams = GsonUtils.fromLocalJson(getArguments().getString("NewsListFragmentParams"), NewsListParams.class);
        }
    }

    public int getLayoutId() {
        return R.layout.fragment_base_mvvm_news_list;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return viewDataBinding.getRoot();
    }

    public BaseNewsListRecyclerViewAdapter createAdapter() {
        return new BaseNewsListRecyclerViewAdapter(new ArrayList<>());
    }

    /** Tells the bottom news button what this list shows; lists on the home tab override it. */
    protected void updateBottomNewsButton() {
    }

    protected void onScrollPositionChanged() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        FragmentBaseMvvmNewsListBinding binding = (FragmentBaseMvvmNewsListBinding) viewDataBinding;
        adapter = createAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(layout -> viewModel.refresh());
        binding.tipsText.setOnClickListener(v -> {
            binding.tipsText.setVisibility(View.GONE);
            viewModel.refresh();
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                viewModel.setVisiblePositions(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                onScrollPositionChanged();
                Fragment parent = getParentFragment();
                if (parent instanceof INewsListScrollListener) {
                    ((INewsListScrollListener) parent).onNewsListScroll(dy);
                }
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - LOAD_MORE_THRESHOLD
                        && !viewModel.isModelLoading()) {
                    viewModel.loadNextPage();
                }
            }
        });
        super.onViewCreated(view, savedInstanceState);
        viewModel = createViewModel();
        onViewCreated();
        // A view model made through the activity's store gets the activity's arguments, not the
        // page's: it takes the page's params before its model is made.
        if (viewModel.newsListParams == null) {
            viewModel.newsListParams = newsListParams;
        }
        viewModel.dataList.observe(getViewLifecycleOwner(), items -> {
            adapter.setItems(items);
            binding.refreshLayout.finishRefresh();
            updateBottomNewsButton();
        });
        viewModel.viewStatus.observe(getViewLifecycleOwner(), status -> {
            if (status == ViewStatus.REFRESH_ERROR) {
                binding.refreshLayout.finishRefresh();
                binding.tipsText.setText(getString(R.string.news_list_load_failed, viewModel.errorMessage));
                binding.tipsText.setVisibility(View.VISIBLE);
            } else if (status != ViewStatus.LOADING) {
                binding.tipsText.setVisibility(View.GONE);
            }
        });
        RxBus.getInstance().register(this);
    }

    @Override
    public void onDestroyView() {
        RxBus.getInstance().unregister(this);
        super.onDestroyView();
    }

    /** The page became the selected one of its pager. */
    public void onPageSelected() {
        updateBottomNewsButton();
    }

    /** Shown: resumed, not hidden, and its parent page (if any) is the one shown. */
    @SuppressWarnings("deprecation")
    public boolean isFragmentVisible() {
        Fragment parent = getParentFragment();
        return isResumed() && !isHidden() && (parent == null || parent.getUserVisibleHint());
    }

    @Subscribe
    public void onNewsButtonRefreshEvent(MainActivityBottomItemNewsButtonRefreshEvent event) {
        if (!isFragmentVisible()) {
            return;
        }
        FragmentBaseMvvmNewsListBinding binding = (FragmentBaseMvvmNewsListBinding) viewDataBinding;
        ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        binding.refreshLayout.autoRefresh();
    }
}
