/*
 * Holds a tuji card's title, image, picture-count text and bottom-row binding, all found once from
 * the card's root.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import com.evnedor.wxhn.newslist.R;

/**
 * Binding of layout news_list_item_tuji.
 */
public class NewsListItemTujiBinding extends PlainBinding {
    public final VocTextView title;
    public final ImageView image;
    /**
     * Text view for the picture count; this class neither fills nor hides it.
     */
    public final TextView picCount;
    public final NewsListItemCommonBottomViewBinding commonBottomView;

    public NewsListItemTujiBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        image = root.findViewById(R.id.image);
        picCount = root.findViewById(R.id.pic_count);
        // The bottom row gets its own nested binding, filled through its setViewModel.
        commonBottomView = new NewsListItemCommonBottomViewBinding(component, root.findViewById(R.id.common_bottom_view));
    }
}
