/*
 * Shows the hot-news list with grouped, sticky section headers. createAdapter builds a
 * Hot24NewsAdapter whose city mode is on only for the "hncity" channel. onViewCreated then
 * attaches a ChannelNewsStickyItemDecoration whose two callbacks read that adapter: getTag
 * supplies a row's header title, and isGroupStart decides which rows get header space. When the
 * fragment is destroyed, the VideoPlayer instance is released.
 */
package com.evnedor.wxhn.newslist.hot24newslist;

import android.text.TextUtils;

import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel;
import cn.com.elrotor.mobile.video.VideoPlayer;

import com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews.Hot24NewsViewModel;
import com.evnedor.wxhn.newslist.databinding.FragmentBaseMvvmNewsListBinding;
import com.evnedor.wxhn.newslist.hot24newslist.adapter.ChannelNewsStickyItemDecoration;
import com.evnedor.wxhn.newslist.hot24newslist.adapter.Hot24NewsAdapter;
import com.evnedor.wxhn.newslist.newslistwithbanner.NewsListWithBannerFragment;
import com.evnedor.wxhn.newslist.wenzheng.WenZhengNewsListRecyclerViewAdapter;

import java.util.ArrayList;

public class NewHot24NewsFragment extends NewsListWithBannerFragment {

    /**
     * 创建RecyclerView的Adapter
     */
    @Override
    public WenZhengNewsListRecyclerViewAdapter createAdapter() {
        // The top-city header flag is passed as true, but the adapter clears it again in city
        // mode, so only non-"hncity" channels keep it.
        return new Hot24NewsAdapter(new ArrayList<>(), true, newsListParams.channelType.equals("hncity"));
    }

    /**
     * 列表布局的xml中的View控件初始化完成后调用
     */
    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        ((FragmentBaseMvvmNewsListBinding) viewDataBinding).recyclerView.addItemDecoration(new ChannelNewsStickyItemDecoration(new ChannelNewsStickyItemDecoration.OnTagListener() {
            @Override
            public String getTag(int position) {
                // A null tag makes the decoration skip drawing, so the end-of-list row never shows
                // a title.
                if (adapter.getViewModel(position) instanceof EndViewModel) {
                    return null;
                }
                // In city mode the first row is the top city view and gets no header.
                if (position == 0 && newsListParams.channelType.equals("hncity")) return null;
                // No row at -1 (a row being removed or animated), so no header.
                if (position < 0 || position < adapter.getItemCount() && adapter.getViewModel(position).isTopCityView) return null;
                // A position past the end reuses the last row's group tag; both branches assume
                // the row model is a Hot24NewsViewModel.
                return position >= adapter.getItemCount() ? ((Hot24NewsViewModel) adapter.getViewModel(adapter.getItemCount() - 1)).groupTag : ((Hot24NewsViewModel) adapter.getViewModel(position)).groupTag;
            }

            @Override
            public boolean isGroupStart(int position) {
                // The first row opens a group except in city mode, where it is the top city view.
                if (position == 0) {
                    return !newsListParams.channelType.equals("hncity");
                } else if (adapter.getViewModel(position) == null || adapter.getViewModel(position).isTopCityView) {
                    // null: no row there (-1 while rows move, or past the end)
                    return false;
                } else if (adapter.getViewModel(position) instanceof EndViewModel) {
                    return false;
                } else if (position >= adapter.getItemCount()) {
                    return false;
                } else if (newsListParams.channelType.equals("hncity") && adapter.dataList.get(position - 1).isTopCityView && !adapter.dataList.get(position).isTopCityView) {
                    return true;
                }
                // Otherwise a row starts a group when its tag differs from the previous row's;
                // TextUtils.equals counts two null tags as equal.
                return !TextUtils.equals(((Hot24NewsViewModel) adapter.getViewModel(position)).groupTag, ((Hot24NewsViewModel) adapter.getViewModel(position - 1)).groupTag);
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoPlayer.getInstance().release();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Empty override, so the base implementation is not run for this screen.
     */
    @Override
    protected void updateBottomNewsButton() {

    }

    /**
     * 页面title
     */
    @Override
    protected String getFragmentTag() {
        return "24小时热闻";
    }

}
