/*
 * Holds the single title view of a title-label item.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evnedor.wxhn.newslist.R;

/**
 * Binding of layout news_list_item_title_label.
 */
public class NewsListItemTitleLabelBinding extends PlainBinding {
    public final TextView title;

    public NewsListItemTitleLabelBinding(DataBindingComponent component, View root) {
        super(component, root);
        // PlainBinding has already tagged the root, so this lookup is the only work left.
        title = root.findViewById(R.id.title);
    }
}
