/*
 * Holds one news_list_item_local_leader row's avatar, name and position views, found by id at
 * construction; callers set their contents.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.evnedor.wxhn.newslist.R;

/**
 * Binding of layout news_list_item_local_leader.
 */
public class NewsListItemLocalLeaderBinding extends PlainBinding {
    public final ImageView avatar;
    public final TextView name;
    public final TextView position;

    public NewsListItemLocalLeaderBinding(DataBindingComponent component, View root) {
        // PlainBinding has tagged the root with this binding, so getBinding on the row view
        // returns it.
        super(component, root);
        avatar = root.findViewById(R.id.avatar);
        name = root.findViewById(R.id.name);
        position = root.findViewById(R.id.position);
    }
}
