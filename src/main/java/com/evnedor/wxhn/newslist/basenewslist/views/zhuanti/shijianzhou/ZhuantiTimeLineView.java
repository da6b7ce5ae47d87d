/*
 * Fills one row of a special topic's time line. The layout comes from the id returned below, the
 * publish time is formatted into the time text, and the title is set as sent. A tap on the row
 * opens its router.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.shijianzhou;

import android.content.Context;
import android.view.View;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.DateUtil;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemZhuantiTimeLineBinding;

/**
 * One entry of a special topic's time line: its date and time, and its title.
 */
public class ZhuantiTimeLineView extends BaseNewsListItemView<NewsListItemZhuantiTimeLineBinding, ZhuantiTimeLineViewModel> {
    public ZhuantiTimeLineView(Context context, boolean isFullScreenVideo) {
        super(context, isFullScreenVideo);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_zhuanti_time_line;
    }

    @Override
    public void onRootClick(View view) {
        IntentUtil.launch(view.getContext(), viewModel.router);
    }

    @Override
    public void setDataToView(ZhuantiTimeLineViewModel data) {
        // The raw publishTime (seconds, per its model) goes straight to DateUtil.formatDateTime,
        // with no conversion here.
        dataBinding.time.setText(DateUtil.formatDateTime(data.publishTime));
        dataBinding.title.setText(data.title);
    }
}
