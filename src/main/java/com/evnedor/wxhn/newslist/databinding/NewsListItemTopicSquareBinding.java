/*
 * setViewModel picks the topic's title text and forwards the nested bottom view model to the
 * bottom-row binding, which decides those texts' visibility.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.basenewslist.views.huati.HuatiViewModel;

/**
 * Binding of layout news_list_item_topic_square: a topic's title (its styled text when it has
 * one) and the bottom row.
 */
public class NewsListItemTopicSquareBinding extends PlainBinding {
    public final VocTextView title;
    public final NewsListItemCommonBottomViewBinding commonBottomView;

    public NewsListItemTopicSquareBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        commonBottomView = new NewsListItemCommonBottomViewBinding(component, root.findViewById(R.id.common_bottom_view));
    }

    public void setViewModel(HuatiViewModel viewModel) {
        // titleText is used when it is non-empty; null or "" falls back to title. Example:
        // titleText null and title "A" shows "A".
        title.setText(TextUtils.isEmpty(viewModel.titleText) ? viewModel.title : viewModel.titleText);
        // A null bottomViewModel hides all four bottom texts.
        commonBottomView.setViewModel(viewModel.bottomViewModel);
    }
}
