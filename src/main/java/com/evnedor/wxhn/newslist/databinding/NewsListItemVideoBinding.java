/*
 * Holds a video card's title, video container, cover image, play icon, duration text and
 * bottom-row binding, each found by id once from the card root.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import com.evnedor.wxhn.newslist.R;

/**
 * Binding of layout news_list_item_video.
 */
public class NewsListItemVideoBinding extends PlainBinding {
    public final VocTextView title;
    /**
     * FrameLayout container from the layout; this binding adds no child views to it.
     */
    public final FrameLayout videoContainer;
    public final ImageView image;
    public final ImageView videoPlay;
    public final TextView duration;
    public final NewsListItemCommonBottomViewBinding commonBottomView;

    public NewsListItemVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        videoContainer = root.findViewById(R.id.video_container);
        image = root.findViewById(R.id.image);
        videoPlay = root.findViewById(R.id.video_play);
        duration = root.findViewById(R.id.duration);
        // Nested binding for the included bottom row; it hides any bottom text that is null or
        // empty.
        commonBottomView = new NewsListItemCommonBottomViewBinding(component, root.findViewById(R.id.common_bottom_view));
    }
}
