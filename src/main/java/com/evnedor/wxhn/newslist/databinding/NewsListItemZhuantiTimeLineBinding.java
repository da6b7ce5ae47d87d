/*
 * Holds a zhuanti timeline item's time text and title view, found by id at construction.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import com.evnedor.wxhn.newslist.R;

/**
 * Binding of layout news_list_item_zhuanti_time_line.
 */
public class NewsListItemZhuantiTimeLineBinding extends PlainBinding {
    public final TextView time;
    public final VocTextView title;

    public NewsListItemZhuantiTimeLineBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Returns null if the layout lacks the time id.
        time = root.findViewById(R.id.time);
        title = root.findViewById(R.id.title);
    }
}
