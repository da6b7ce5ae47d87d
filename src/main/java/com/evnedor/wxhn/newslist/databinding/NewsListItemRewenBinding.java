/*
 * Holds a news_list_item_rewen card's heading and its items LinearLayout, looked up by id once.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evnedor.wxhn.newslist.R;

/**
 * Binding of layout news_list_item_rewen.
 */
public class NewsListItemRewenBinding extends PlainBinding {
    public final TextView heading;
    public final LinearLayout items;

    public NewsListItemRewenBinding(DataBindingComponent component, View root) {
        super(component, root);
        heading = root.findViewById(R.id.heading);
        // Stays null if the layout has no view with the items id.
        items = root.findViewById(R.id.items);
    }
}
