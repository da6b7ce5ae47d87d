package cn.com.elrotor.mobile.common.router.newslist;

import java.util.List;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * A list adapter whose rows are replaced as a whole.
 */
public interface NewsListAdapter {
    void setItems(List<BaseViewModel> items);
}
