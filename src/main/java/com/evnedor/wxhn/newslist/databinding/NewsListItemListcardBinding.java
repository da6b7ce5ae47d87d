/*
 * Holds a list card's heading text and its items LinearLayout, both found by id once; the class
 * fills neither.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evnedor.wxhn.newslist.R;

/**
 * Binding of layout news_list_item_listcard.
 */
public class NewsListItemListcardBinding extends PlainBinding {
    public final TextView heading;
    public final LinearLayout items;

    public NewsListItemListcardBinding(DataBindingComponent component, View root) {
        super(component, root);
        heading = root.findViewById(R.id.heading);
        // If the layout lacks the id, items stays null.
        items = root.findViewById(R.id.items);
    }
}
