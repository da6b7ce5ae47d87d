/*
 * Builds a list card by hand. The heading comes from the model's title, and each item becomes a
 * VocTextView row in a container. Each row is tied to read history by its news id and opens its
 * router on a tap.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.listcard;

import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemListcardBinding;

/**
 * A list card: its heading and one row per article, each opening its article.
 */
public class ListCardView extends BaseNewsListItemView<NewsListItemListcardBinding, ListcardViewModel> {

    public ListCardView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_listcard;
    }

    /**
     * The card itself takes no tap; only its rows open articles.
     */
    @Override
    public void onRootClick(View view) {
    }

    @Override
    public void setDataToView(ListcardViewModel data) {
        dataBinding.heading.setText(data.title);
        // Cleared first because a reused card would otherwise keep the previous model's rows and
        // add the new ones after them.
        dataBinding.items.removeAllViews();
        for (BaseViewModel item : data.items) {
            VocTextView row = new VocTextView(getContext());
            // An item without a router gets a null id and a null title, so its row shows no text.
            row.setReadHistoryBindingNewsId(item.router == null ? null : item.router.newsId, item.newsListString, false);
            row.setText(item.router == null ? null : item.router.title);
            row.setTextColor(getResources().getColor(R.color.news_list_title, null));
            row.setTextSize(15);
            row.setPadding(0, 12, 0, 12);
            row.setOnClickListener(v -> {
                IntentUtil.launch(v.getContext(), item.router);
                row.mockPerformClick();
            });
            dataBinding.items.addView(row);
        }
    }
}
