/*
 * Holds a three-picture card's title, three image views and the binding of its bottom row, all
 * created once from the card's root.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import com.evnedor.wxhn.newslist.R;

/**
 * Binding of layout news_list_item_multiple_pictures.
 */
public class NewsListItemMultiplePicturesBinding extends PlainBinding {
    public final VocTextView title;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final NewsListItemCommonBottomViewBinding commonBottomView;

    public NewsListItemMultiplePicturesBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        image1 = root.findViewById(R.id.image1);
        image2 = root.findViewById(R.id.image2);
        image3 = root.findViewById(R.id.image3);
        // The included bottom row gets its own binding, which tags that child view while the card
        // root keeps this binding. Fill the bottom row through commonBottomView.setViewModel.
        commonBottomView = new NewsListItemCommonBottomViewBinding(component, root.findViewById(R.id.common_bottom_view));
    }
}
