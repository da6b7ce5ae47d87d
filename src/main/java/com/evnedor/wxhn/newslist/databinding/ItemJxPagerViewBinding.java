/*
 * Holds one pager page's image, video icon and title views, found by id once. Callers fill them
 * directly, since the binding holds no data.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import com.evnedor.wxhn.newslist.R;

/**
 * Binding of layout item_jx_pager_view.
 */
public class ItemJxPagerViewBinding extends PlainBinding {
    public final ImageView image;
    public final View videoIcon;
    public final VocTextView title;

    public ItemJxPagerViewBinding(DataBindingComponent component, View root) {
        // Each lookup yields null if the layout lacks that id.
        super(component, root);
        image = root.findViewById(R.id.image);
        videoIcon = root.findViewById(R.id.video_icon);
        title = root.findViewById(R.id.title);
    }
}
