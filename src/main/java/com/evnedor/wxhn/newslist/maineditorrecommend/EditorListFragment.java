/*
 * Shows the editor-recommended news detail list on top of the shared news list fragment. It gets
 * an activity-scoped NewsListWithBannerViewModel and fills an EditorRecyclerViewAdapter that draws
 * date headers and footers. The shared video player is released when the fragment is destroyed.
 */
package com.evnedor.wxhn.newslist.maineditorrecommend;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData;
import cn.com.elrotor.mobile.video.VideoPlayer;

import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListFragment;
import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListRecyclerViewAdapter;
import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListViewModel;
import com.evnedor.wxhn.newslist.newslistwithbanner.NewsListWithBannerViewModel;

import java.util.ArrayList;

/**
 * 主编推荐详情
 */
public class EditorListFragment extends BaseNewsListFragment {
    @Override
    protected void updateBottomNewsButton() {

    }

    @Override
    protected String getFragmentTag() {
        return "主编推荐详情";
    }

    @Override
    public BaseNewsListViewModel createViewModel() {
        // The instance is stored in the activity's store under the NewsListFragmentParams argument
        // plus the current city column. Equal params and city reuse one instance, while a city
        // change gets a new one. getArguments() must not be null here.
        return new ViewModelProvider(getActivity(), new SavedStateViewModelFactory(BaseApplication.INSTANCE, getActivity(), getArguments())).get(getArguments().getString("NewsListFragmentParams") + ChangeCityColumnLiveData.getCurrentCityColumn(), NewsListWithBannerViewModel.class);
    }

    @Override
    public BaseNewsListRecyclerViewAdapter createAdapter() {
        return new EditorRecyclerViewAdapter(new ArrayList<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoPlayer.getInstance().release();
    }
}
