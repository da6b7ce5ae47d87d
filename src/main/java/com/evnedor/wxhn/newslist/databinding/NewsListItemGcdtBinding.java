/*
 * Holds the label, title and image views of one news_list_item_gcdt item, found by id at
 * construction; the class assigns no values.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import com.evnedor.wxhn.newslist.R;

/**
 * Binding of layout news_list_item_gcdt.
 */
public class NewsListItemGcdtBinding extends PlainBinding {
    public final TextView label;
    public final VocTextView title;
    public final ImageView image;

    public NewsListItemGcdtBinding(DataBindingComponent component, View root) {
        // PlainBinding has tagged the root first, so DataBindingUtil.getBinding(root) returns this
        // object.
        super(component, root);
        label = root.findViewById(R.id.label);
        title = root.findViewById(R.id.title);
        image = root.findViewById(R.id.image);
    }
}
