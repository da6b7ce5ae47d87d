/*
 * Supplies the category pager's pages, one per channel in the list given to setData. The page type
 * comes from the listType in the shared params JSON, so every page of one adapter has the same
 * type. Each page then gets a copy of those params with the channel's title, id, type, style and
 * extra written in, passed as its JSON argument. The FragmentStatePagerAdapter is built with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the current page is resumed.
 */
package com.evnedor.wxhn.newslist.home;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.basicdata.channeltag.ChannelTagListBean;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.newslist.NewsListStringType;
import cn.com.elrotor.mobile.common.router.xiangwen.XiangWenService;

import com.evnedor.wxhn.newslist.compose.airefresh.ComposeAiRefreshNewsListFragment;
import com.evnedor.wxhn.newslist.compose.newslistwithbanner.ComposeNewsListWithBannerFragment;
import com.evnedor.wxhn.newslist.compose.toutiao.ComposeToutiaoNewsListFragment;
import com.evnedor.wxhn.newslist.hot24newslist.NewHot24NewsFragment;
import com.evnedor.wxhn.newslist.maineditorrecommend.EditorListFragment;
import com.evnedor.wxhn.newslist.newslistwithbanner.NewsListWithBannerFragment;
import com.evnedor.wxhn.newslist.yaowentuisong.PushListFragment;

import java.util.List;

public class NewsCategoryFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Starts empty, so getCount returns 0 until setData runs.
     */
    private List<ChannelTagListBean.Clas> tags = new ObservableArrayList<>();
    private String paramsJson;

    public NewsCategoryFragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Loaded once per adapter and may be null. In that case a XIANGWEN listType is not served by
     * the service and falls through to the later checks.
     */
    XiangWenService xiangWenService = VocServiceLoader.load(XiangWenService.class);

    Fragment getFragment(ViewPager container, int position) {
        // instantiateItem returns the page the pager already holds for that position, or creates
        // one through getItem.
        return (Fragment) instantiateItem(container, position);
    }

    public void setData(List<ChannelTagListBean.Clas> tags, String paramsJson) {
        // Copies the caller's list into a new list, so later edits to the caller's list do not
        // reach the adapter.
        this.tags = new ObservableArrayList<>();
        this.paramsJson = paramsJson;
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list yields 0 pages.
        return (this.tags == null || this.tags.size() <= 0) ? 0 : this.tags.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Parses the JSON again on every call, so the per-channel fields written below never leak
        // from one page into another.
        NewsListParams params = GsonUtils.fromLocalJson(paramsJson, NewsListParams.class);

        // The branches are tested in order, and the first matching listType decides the page
        // class.
        if (NewsListStringType.XIANGWEN.getValue().equalsIgnoreCase(params.listType) && xiangWenService != null) {
            fragment = xiangWenService.createFragment();
        } else if (NewsListStringType.YAO_WEN_TUI_SONG.getValue().equalsIgnoreCase(params.listType)) {
            fragment = new PushListFragment();
        } else if (NewsListStringType.HOT_24_HOURS_NEWS.getValue().equalsIgnoreCase(params.listType)) {
            fragment = new NewHot24NewsFragment();
        } else if (NewsListStringType.TUIJIAN.getValue().equalsIgnoreCase(params.listType)) {
            fragment = new ComposeAiRefreshNewsListFragment();
        } else if (NewsListStringType.TOUTIAO.getValue().equalsIgnoreCase(params.listType)) {
            fragment = new ComposeToutiaoNewsListFragment();
        } else if (NewsListStringType.MAIN_EDITOR_RECOMMEND.getValue().equalsIgnoreCase(params.listType)) {
            fragment = new EditorListFragment();
        } else {
            // A boolean resource picks between the view-based and the compose banner list when no
            // listType matches.
            if (BaseApplication.INSTANCE.getResources().getBoolean(R.bool.isBenShiPin)) {
                fragment = new NewsListWithBannerFragment();
            } else {
                fragment = new ComposeNewsListWithBannerFragment();
            }
        }

        Bundle bundle = new Bundle();
        // Example: a channel with title "A" and classId "7" gets params carrying those values.
        // listType, url and the other fields keep the values from the shared JSON.
        params.title = tags.get(position).title;
        params.classId = tags.get(position).classId;
        params.channelType = tags.get(position).channelType;
        params.channelStyle = tags.get(position).channelStyle;
        params.channelExtra = tags.get(position).channelExtra;
        bundle.putString("NewsListFragmentParams", GsonUtils.toJson(params));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An index outside the channel list throws, as tags.get does.
        return this.tags.get(position).title;
    }
}
