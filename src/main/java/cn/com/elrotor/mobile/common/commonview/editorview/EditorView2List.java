/*
 * A vertical block that renders an EditorViewModel: a bold red heading from its title, followed by
 * one clickable text row per item. setData rebuilds every child view on each call. A row's click
 * opens that item's router through IntentUtil and then calls mockPerformClick on the row.
 */
package cn.com.elrotor.mobile.common.commonview.editorview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.common.router.IntentUtil;

/**
 * The chief editor's recommendation: its heading and one row per recommended article, each
 * opening its article.
 */
public class EditorView2List extends LinearLayout implements IView<EditorViewModel> {

    /** isFullScreenVideo: as the other list item views take it; it changes nothing here. */
    public EditorView2List(Context context, boolean isFullScreenVideo) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(36, 24, 36, 24);
    }

    @Override
    public void setData(EditorViewModel data) {
        // Clears the earlier heading and rows first, so calling setData again on a reused view
        // does not stack a second set under the first.
        removeAllViews();
        TextView heading = new TextView(getContext());
        heading.setText(data.title);
        heading.setTextColor(Color.parseColor("#FFE53935"));
        heading.setTextSize(15);
        heading.setTypeface(Typeface.DEFAULT_BOLD);
        addView(heading);
        for (BaseViewModel item : data.items) {
            VocTextView row = new VocTextView(getContext());
            // An item without a router still gets a row, with a null news id and null text.
            row.setReadHistoryBindingNewsId(item.router == null ? null : item.router.newsId, item.newsListString, false);
            row.setText(item.router == null ? null : item.router.title);
            row.setTextColor(Color.parseColor("#FF222222"));
            row.setTextSize(15);
            row.setPadding(0, 12, 0, 12);
            row.setOnClickListener(v -> {
                IntentUtil.launch(v.getContext(), item.router);
                // This runs after the launch attempt. With a null router, IntentUtil.launch
                // returns without navigating, but this line still runs.
                row.mockPerformClick();
            });
            addView(row);
        }
    }
}
