/*
 * Hosts the banner news list and tells the main activity over RxBus whether the list has data, so
 * the bottom news button can update. The report goes out on resume and whenever the base fragment
 * calls updateBottomNewsButton, but only for a main-tab list.
 */
package com.evnedor.wxhn.newslist.newslistwithbanner;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData;
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityBottomItemNewsButtonUpdateEvent;

import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListFragment;

/**
 * 旧新闻列表
 */
public class NewsListWithBannerFragment extends BaseNewsListFragment<NewsListWithBannerViewModel> {

    @Override
    protected String getFragmentTag() {
        return "示例新闻页面" + (newsListParams != null ? newsListParams.title : "");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (newsListParams != null && isFragmentVisible() && newsListParams.isMainTab) {
            // Sent only when params exist and the fragment is visible; the source tag joins a
            // fixed prefix with the list title.
            RxBus.getInstance().post(new MainActivityBottomItemNewsButtonUpdateEvent(viewModel.getDataCount() > 0, false, "OldNewsListWithBanner_" + newsListParams.title));
        }
    }

    @Override
    protected void updateBottomNewsButton() {
        if (newsListParams.isMainTab) {
            RxBus.getInstance().post(new MainActivityBottomItemNewsButtonUpdateEvent(viewModel.getDataCount() != 0, false,
                    "OldNewsListWithBanner_" + newsListParams.title));
        }
    }

    @Override
    public NewsListWithBannerViewModel createViewModel() {
        // Uses the same key scheme as EditorListFragment, so both fragments in one activity with
        // equal params and city column get the same ViewModel instance.
        return new ViewModelProvider(getActivity(), new SavedStateViewModelFactory(BaseApplication.INSTANCE, getActivity(), getArguments())).get(getArguments().getString("NewsListFragmentParams") + ChangeCityColumnLiveData.getCurrentCityColumn(), NewsListWithBannerViewModel.class);
    }
}
