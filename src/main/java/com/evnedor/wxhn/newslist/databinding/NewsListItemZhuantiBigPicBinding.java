/*
 * Holds the image and plain TextView title of a zhuanti big-picture item, found by id once.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evnedor.wxhn.newslist.R;

/**
 * Binding of layout news_list_item_zhuanti_big_pic.
 */
public class NewsListItemZhuantiBigPicBinding extends PlainBinding {
    public final ImageView image;
    public final TextView title;

    public NewsListItemZhuantiBigPicBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Runs after PlainBinding has tagged the root with this binding.
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
    }
}
