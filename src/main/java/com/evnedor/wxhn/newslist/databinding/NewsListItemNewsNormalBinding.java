/*
 * Holds a normal news card's title, image and bottom-row binding, found once from the card's root.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import com.evnedor.wxhn.newslist.R;

/**
 * Binding of layout news_list_item_news_normal.
 */
public class NewsListItemNewsNormalBinding extends PlainBinding {
    public final VocTextView title;
    public final ImageView image;
    public final NewsListItemCommonBottomViewBinding commonBottomView;

    public NewsListItemNewsNormalBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        image = root.findViewById(R.id.image);
        // Builds a nested binding on the included bottom view; its setViewModel hides every bottom
        // text when given null.
        commonBottomView = new NewsListItemCommonBottomViewBinding(component, root.findViewById(R.id.common_bottom_view));
    }
}
