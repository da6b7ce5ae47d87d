/*
 * News-list screen for the main headline tab that keeps the bottom news button in step with the
 * list through RxBus events. Scrolling and resuming post the button state built from the
 * ViewModel's first visible position and its hasNewNews flag. A button tap either jumps to the
 * card at cardPosition when there is new news, or scrolls to the top and refreshes. Pause and
 * resume share one static timestamp so that a long absence forces a refresh.
 */
package com.evnedor.wxhn.newslist.toutiaonewslist;

import android.widget.Toast;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData;
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityBottomItemNewsButtonRefreshEvent;
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityBottomItemNewsButtonUpdateEvent;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListFragment;
import com.evnedor.wxhn.newslist.databinding.FragmentBaseMvvmNewsListBinding;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ToutiaoNewsListFragment extends BaseNewsListFragment<ToutiaoNewsListViewModel> {

    /**
     * Static, so it is shared by every instance of this fragment; it starts at 0, so the first
     * resume after the process starts also exceeds the ten-minute threshold.
     */
    private static long lastPauseTime;

    @Override
    protected void onScrollPositionChanged() {
        if (newsListParams.isMainTab) {
            // 24小时卡片已在可见范围内时，不再提示有更新
            if (viewModel.cardPosition >= viewModel.getFirstVisiblePosition()
                    && viewModel.cardPosition <= viewModel.getLastVisiblePosition()) {
                viewModel.hasNewNews = false;
            }
            // The first flag is true when the list is scrolled away from the top or new news is
            // pending; the second flag carries hasNewNews alone.
            RxBus.getInstance().post(new MainActivityBottomItemNewsButtonUpdateEvent(viewModel.getFirstVisiblePosition() > 0
                    || viewModel.hasNewNews, viewModel.hasNewNews, "OldToutiao"));
        }
    }

    @Override
    public ToutiaoNewsListViewModel createViewModel() {
        // The key joins the serialized fragment params with the current city id, so each city gets
        // its own activity-scoped ViewModel and a city switch never reuses another city's list.
        return new ViewModelProvider(getActivity(), new SavedStateViewModelFactory(BaseApplication.INSTANCE, getActivity(), getArguments())).get(getArguments().getString("NewsListFragmentParams") + ChangeCityColumnLiveData.getCurrentCityId(), ToutiaoNewsListViewModel.class);
    }

    @Override
    protected String getFragmentTag() {
        return "新湖南新闻页面" + (newsListParams != null ? newsListParams.title : "");
    }

    @Override
    public void onPause() {
        super.onPause();
        lastPauseTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (newsListParams != null) {
            // Only a visible main-tab fragment with a ViewModel reports its state and checks the
            // gap of 600000 ms; e.g. resuming 700000 ms after the last pause scrolls to position 0
            // and auto-refreshes.
            if (isFragmentVisible() && newsListParams.isMainTab && null != viewModel) {
                RxBus.getInstance().post(new MainActivityBottomItemNewsButtonUpdateEvent(viewModel.getFirstVisiblePosition() > 0
                        || viewModel.hasNewNews, viewModel.hasNewNews, "OldToutiaoResume"));

                // 离开超过10分钟，回到顶部并刷新
                if (System.currentTimeMillis() - lastPauseTime > 10 * 60 * 1000) {
                    ((LinearLayoutManager) ((FragmentBaseMvvmNewsListBinding) viewDataBinding).recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    ((FragmentBaseMvvmNewsListBinding) viewDataBinding).refreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    @Subscribe
    public void onNewsButtonRefreshEvent(MainActivityBottomItemNewsButtonRefreshEvent event) {
        // The checks run in order: an invisible fragment ignores the tap, and a loading model only
        // shows a toast, so nothing scrolls mid-load.
        if (!isFragmentVisible())
            return;
        if (viewModel.isModelLoading()) {
            Toast.makeText(getContext(), R.string.refreshing_please_wait, Toast.LENGTH_SHORT).show();
            return;
        }
        // 有更新时直接滑动到24小时头条卡片
        if (viewModel.hasNewNews) {
            ((LinearLayoutManager) ((FragmentBaseMvvmNewsListBinding) viewDataBinding).recyclerView.getLayoutManager()).scrollToPositionWithOffset(viewModel.cardPosition, 0);
            // Cleared here so that later scroll updates stop reporting new news.
            viewModel.hasNewNews = false;
            // 清除红点
            RxBus.getInstance().post(new MainActivityBottomItemNewsButtonUpdateEvent(true, false, "OldToutiaoFragment"));
        } else {
            ((LinearLayoutManager) ((FragmentBaseMvvmNewsListBinding) viewDataBinding).recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            // 刷新
            if (((FragmentBaseMvvmNewsListBinding) viewDataBinding).refreshLayout.getState() != RefreshState.None) {
                // When the refresh layout is not idle, a second autoRefresh is skipped, and the
                // toast plus the event posted with only true take its place.
                Toast.makeText(getContext(), R.string.refreshing_please_wait, Toast.LENGTH_SHORT).show();
                RxBus.getInstance().post(
                        new MainActivityBottomItemNewsButtonUpdateEvent(
                                true
                        )
                );
            } else {
                ((FragmentBaseMvvmNewsListBinding) viewDataBinding).refreshLayout.autoRefresh();
            }
        }
    }
}
