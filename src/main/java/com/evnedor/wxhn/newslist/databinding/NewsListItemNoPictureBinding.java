/*
 * Holds a text-only card's title view and its bottom-row binding, looked up once.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import com.evnedor.wxhn.newslist.R;

/**
 * Binding of layout news_list_item_no_picture.
 */
public class NewsListItemNoPictureBinding extends PlainBinding {
    public final VocTextView title;
    public final NewsListItemCommonBottomViewBinding commonBottomView;

    public NewsListItemNoPictureBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        // The nested binding tags the included bottom view with itself, separately from this
        // binding's tag on the card root.
        commonBottomView = new NewsListItemCommonBottomViewBinding(component, root.findViewById(R.id.common_bottom_view));
    }
}
