package com.evnedor.wxhn.newslist.yaowentuisong;

import com.evnedor.wxhn.newslist.newslistwithbanner.NewsListWithBannerFragment;

/**
 * 要闻推送: the pushed news list (its view model picks the push model by listType).
 */
public class PushListFragment extends NewsListWithBannerFragment {
    @Override
    protected String getFragmentTag() {
        return "要闻推送";
    }
}
