/*
 * Shows one news category in one of two modes, chosen in onViewCreated from NewsListParams parsed
 * out of the arguments in onAttach. In list mode, a ViewPager shows one page per channel, backed
 * by NewsCategoryFragmentAdapter. A radio-button tab strip appears when the category has
 * sub-channels. In web mode, a pull-to-refresh X5 web view inflated from a stub loads the params
 * URL. Tab clicks, page changes and scroll reports from child lists keep the pager, the checked
 * tab and the strip's visibility in step. setUserVisibleHint forwards resume and pause to the
 * current page and the web view.
 */
package com.evnedor.wxhn.newslist.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.animation.ViewVisibleGoneAnimation;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.common.basicdata.channeltag.ChannelTagInstance;
import cn.com.elrotor.mobile.common.basicdata.channeltag.ChannelTagListBean;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.newslist.NewsListStringType;
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityBottomItemNewsButtonUpdateEvent;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListFragment;
import com.evnedor.wxhn.newslist.basenewslist.views.webview.NewsListWebview;
import com.evnedor.wxhn.newslist.databinding.FragmentNewsCategoryBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻分类结构，依次排为多个NewsListFragment
 */
public class NewsCategoryFragment extends Fragment implements BaseNewsListFragment.INewsListScrollListener, ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Stays null in web mode, which the null checks in onPageSelected and setUserVisibleHint rely
     * on.
     */
    NewsCategoryFragmentAdapter adapter;
    private FragmentNewsCategoryBinding binding;
    private NewsListParams params;
    private SmartRefreshLayout refreshLayout;
    private NewsListWebview webView;
    /**
     * Set only when sub-channel buttons are added. In every other case, scroll reports leave the
     * strip alone.
     */
    private boolean hasChannelTabs = false;

    @Override
    public void onNewsListScroll(int distance) {
        if (this.hasChannelTabs) {
            // Example: distance -30 with the strip gone shows it, animated to the x50 height. A
            // distance of 30 with the strip visible hides it. Any magnitude of 20 or less changes
            // nothing.
            if (distance < 0 && Math.abs(distance) > 20 && this.binding.channelScrollView.getVisibility() == View.GONE) {
                ViewVisibleGoneAnimation.visible(this.binding.channelScrollView, getResources().getDimensionPixelSize(R.dimen.x50));
            }
            if (distance > 0 && Math.abs(distance) > 20 && this.binding.channelScrollView.getVisibility() == View.VISIBLE) {
                ViewVisibleGoneAnimation.gone(this.binding.channelScrollView);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The arguments must hold a NewsListParams (JSON) under this key. Without it, every later
        // this.params read throws.
        params = GsonUtils.fromLocalJson(getArguments().getString("NewsListFragmentParams"), NewsListParams.class);
    }

    @Override
    public void onClick(View view) {
        // The clicked view's tag must be an Integer page index, or the cast and unboxing fail.
        // Passing false jumps to the page without the smooth-scroll animation.
        this.binding.viewPager.setCurrentItem((Integer) view.getTag(), false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_category, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Fragment fragment;
        if (!(this.adapter == null || this.binding == null || this.binding.viewPager == null)) {
            // getFragment goes through instantiateItem, so it returns the page already held by the
            // pager or builds one.
            fragment = this.adapter.getFragment(this.binding.viewPager, this.binding.viewPager.getCurrentItem());
            if (fragment != null && (fragment instanceof BaseNewsListFragment)) {
                ((BaseNewsListFragment) fragment).onPageSelected();
            }
            // Both the view-based and the compose list base classes receive the page-selected
            // notice.
            if (fragment != null && (fragment instanceof com.evnedor.wxhn.newslist.compose.basenewslist.BaseNewsListFragment)) {
                ((com.evnedor.wxhn.newslist.compose.basenewslist.BaseNewsListFragment) fragment).onPageSelected();
            }
        }

        if (!(this.binding == null || this.binding.channelRadioGroup == null)) {
            if (this.binding.channelRadioGroup.getChildAt(position) != null)
            {
                RadioGroup mTabGroup = this.binding.channelRadioGroup;
                // Tabs 0 to 2 are checked without scrolling the strip. Only positions above 2 move
                // it.
                if (!this.binding.channelRadioGroup.getChildAt(position).isSelected()) {
                    mTabGroup.check(mTabGroup.getChildAt(position).getId());
                    if (position > 2) {
                        // scroll so that the selected tab's left neighbour is at the start
                        int w = 0;
                        // Sums the widths of tabs 0 to position-2, so tab position-1 lands at the
                        // left edge. Example: position 4 with 100px tabs gives w = 300, and tab 3
                        // leads. Before
                        // layout, measured widths are 0 and this scrolls to 0.
                        for (int k = 0; k < position - 1; k++) {
                            w += this.binding.channelRadioGroup.getChildAt(k).getMeasuredWidth();
                        }
                        this.binding.channelScrollView.scrollTo(w, 0);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The content layout is hidden only in web mode, so only web mode posts this event.
        if (this.binding.contentLayout.getVisibility() == View.GONE) {
            RxBus.getInstance().post(new MainActivityBottomItemNewsButtonUpdateEvent(false, false, "NewsCategoryFragment_" + this.params.title));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        List<ChannelTagListBean.Clas> channelList;
        List<ChannelTagListBean.Clas> subChannels;
        // Example: listType "URL" with a non-empty url selects web mode. listType "url" with an
        // empty url, or any other listType, selects list mode keyed by classId.
        if (!"url".equalsIgnoreCase(this.params.listType) && !"1".equalsIgnoreCase(this.params.listType) || TextUtils.isEmpty(this.params.url)) {
            subChannels = ChannelTagInstance.getInstance().getClassesById(this.params.classId);
            // Without sub-channels, or for a special list type, a single page is built from this
            // fragment's own params and the tab strip is hidden.
            if (subChannels == null || subChannels.size() == 0 || !isNotSpecialList(this.params.listType)) {
                ChannelTagListBean.Clas channel = new ChannelTagListBean.Clas();
                channel.classId = this.params.classId;
                channel.channelType = this.params.channelType;
                channel.channelExtra = this.params.channelExtra;
                channel.title = this.params.title;
                channel.channelStyle = this.params.channelStyle;
                channelList = new ArrayList<>();
                channelList.add(channel);
                this.binding.channelScrollView.setVisibility(View.GONE);
            } else {
                this.hasChannelTabs = true;
                for (ChannelTagListBean.Clas channel : subChannels) {
                    // The button at index 0 is created as the selected one, matching the pager's
                    // first page.
                    this.binding.channelRadioGroup.addView(SecondChannelViewUtil.createChannelButton(getContext(), subChannels.indexOf(channel), channel.classId, channel.title, subChannels.indexOf(channel) == 0, this));
                }
                channelList = subChannels;
            }
            this.adapter = new NewsCategoryFragmentAdapter(getChildFragmentManager());
            // Hands the adapter the unmodified arguments JSON. Each page parses it afresh and
            // overrides only its channel fields.
            this.adapter.setData(channelList, getArguments().getString("NewsListFragmentParams"));
            this.binding.viewPager.setAdapter(this.adapter);
            this.binding.channelScrollView.setTag(true);
        } else {
            this.binding.contentLayout.setVisibility(View.GONE);
            // The stub's inflated root is the SmartRefreshLayout that holds the web view.
            this.refreshLayout = (SmartRefreshLayout) this.binding.webviewStub.getViewStub().inflate();
            this.webView = this.refreshLayout.findViewById(R.id.webview_fragment);
            this.webView.loadUrl(this.params.url);
            this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    NewsCategoryFragment.this.webView.reload();
                }
            });
            // Ends the refresh indicator once a page finishes loading, so a pull-to-refresh ends
            // when its reload completes.
            this.webView.setWebViewClient(new X5WebView.MyWebViewClient(this.webView) {
                @Override
                public void onPageFinished(WebView webView, String url) {
                    super.onPageFinished(webView, url);
                    NewsCategoryFragment.this.refreshLayout.finishRefresh();
                }
            });
            // Only pull-to-refresh applies to the web page, so load-more is turned off.
            this.refreshLayout.setEnableLoadMore(false);
        }
        this.binding.viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web mode's web view goes with the view; a new view inflates its own.
        if (this.webView != null) {
            this.webView.destroy();
            this.webView = null;
        }
    }

    private boolean isNotSpecialList(String listType) {
        // Returns false for five list types. The first two are compared case-sensitively and the
        // last three ignore case.
        return !NewsListStringType.LEADER_RELATED_NEWS_AND_ZHUANGTI_TAG_NEWS_LIST.getValue().equals(listType) && !NewsListStringType.READ_HISTORY.getValue().equals(listType) && !NewsListStringType.MY_FAVORITE.getValue().equalsIgnoreCase(listType) && !NewsListStringType.MAIN_EDITOR_RECOMMEND.getValue().equalsIgnoreCase(listType) && !NewsListStringType.YAO_WEN_TUI_SONG.getValue().equalsIgnoreCase(listType);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // params may still be null when this runs before onAttach, hence the null check in the log
        // text.
        Logcat.D("NewsCategoryFragment", (params == null ? null : params.title) + "setUserVisibleHint-------" + this + "---------" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        Fragment fragment;
        // On becoming visible, re-runs the page-selected path for the current page, which notifies
        // that page and syncs the checked tab.
        if (isVisibleToUser) {
            if (!(this.binding == null || this.binding.viewPager == null)) {
                onPageSelected(this.binding.viewPager.getCurrentItem());
            }
        }
        if (!(this.adapter == null || this.binding == null || this.binding.viewPager == null)) {
            fragment = this.adapter.getFragment(this.binding.viewPager, this.binding.viewPager.getCurrentItem());
            // Calls onResume or onPause directly on the current page, and only when it is one of
            // the two news list base types.
            if (fragment != null && (fragment instanceof BaseNewsListFragment || fragment instanceof com.evnedor.wxhn.newslist.compose.basenewslist.BaseNewsListFragment)) {
                if (isVisibleToUser) {
                    fragment.onResume();
                } else {
                    fragment.onPause();
                }
            }
        }
        // Only a shown web view is paused or resumed.
        if (this.webView != null && this.webView.getVisibility() == View.VISIBLE) {
            if (isVisibleToUser) {
                this.webView.onResume();
            } else {
                this.webView.onPause();
            }
        }
    }
}
