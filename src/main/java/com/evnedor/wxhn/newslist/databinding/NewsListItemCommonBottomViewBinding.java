/*
 * setViewModel derives four strings and passes each one through show(), which owns the visibility
 * rule; a null view model hides all four texts.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.common.utils.DateUtil;

import com.evnedor.wxhn.newslist.R;

/**
 * Binding of layout news_list_item_common_bottom_view: a card's label, source, time and comment
 * count; each shows only when it has a value.
 */
public class NewsListItemCommonBottomViewBinding extends PlainBinding {
    public final TextView tvTag;
    public final TextView tvClassName;
    public final TextView tvTime;
    public final TextView tvComment;

    public NewsListItemCommonBottomViewBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvTag = root.findViewById(R.id.tv_tag);
        tvClassName = root.findViewById(R.id.tv_class_name);
        tvTime = root.findViewById(R.id.tv_time);
        tvComment = root.findViewById(R.id.tv_comment);
    }

    public void setViewModel(CommonBottomViewModel viewModel) {
        String time = null;
        if (viewModel != null) {
            // Prefers the preformatted string; otherwise a positive publishTime is formatted by
            // DateUtil, or else the time is null. Example: an empty publishTimeStr with
            // publishTime 0 gives null, so tvTime is hidden.
            time = !TextUtils.isEmpty(viewModel.publishTimeStr) ? viewModel.publishTimeStr
                    : viewModel.publishTime > 0 ? DateUtil.formatTimestamp(viewModel.publishTime) : null;
        }
        // A null view model sends null here and to each show() call below, so the row's texts all
        // collapse.
        show(tvTag, viewModel == null ? null : viewModel.tag);
        show(tvClassName, viewModel == null ? null : viewModel.className);
        show(tvTime, time);
        // The count is hidden when the view model is null or the count is empty or exactly "0".
        // Any other count gets the suffix character appended, so "12" shows as 12 followed by that
        // character.
        show(tvComment, viewModel == null || TextUtils.isEmpty(viewModel.commentNumber) || "0".equals(viewModel.commentNumber)
                ? null : viewModel.commentNumber + "评");
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        // TextUtils.isEmpty treats null as empty, so both null and "" give GONE, which takes no
        // layout space, unlike INVISIBLE.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
