package cn.com.elrotor.mobile.common.router.newslist;

import java.util.List;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * An adapter of news-list items, replaced as a whole.
 */
public interface NewsListAdapter {
    void setItems(List<? extends BaseViewModel> items);
}
