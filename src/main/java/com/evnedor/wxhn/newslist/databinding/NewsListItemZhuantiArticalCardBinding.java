/*
 * Holds a zhuanti article card's image, title and summary views, found by id at construction; the
 * caller sets their contents.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import com.evnedor.wxhn.newslist.R;

/**
 * Binding of layout news_list_item_zhuanti_artical_card.
 */
public class NewsListItemZhuantiArticalCardBinding extends PlainBinding {
    public final ImageView image;
    public final VocTextView title;
    public final TextView summary;

    public NewsListItemZhuantiArticalCardBinding(DataBindingComponent component, View root) {
        super(component, root);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        // Each lookup returns null when the layout lacks the id.
        summary = root.findViewById(R.id.summary);
    }
}
