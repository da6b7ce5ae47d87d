/*
 * Holds a vertical featured video item's cover, title and duration views, found by id at
 * construction; setViewModel writes only the title.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.basenewslist.views.jingxuan.JingXuanViewModel;

/**
 * Binding of layout item_jingxuan_vertical_view_item_view: a featured video's cover, title and
 * length.
 */
public class ItemJingxuanVerticalViewItemViewBinding extends PlainBinding {
    public final ImageView coverImage;
    public final VocTextView title;
    public final View durationLayout;
    public final TextView durationText;

    public ItemJingxuanVerticalViewItemViewBinding(DataBindingComponent component, View root) {
        // PlainBinding tags the root with this binding, so DataBindingUtil.getBinding on a reused
        // item view returns it.
        super(component, root);
        coverImage = root.findViewById(R.id.cover_image);
        title = root.findViewById(R.id.title);
        durationLayout = root.findViewById(R.id.duration_layout);
        durationText = root.findViewById(R.id.duration_text);
    }

    public void setViewModel(JingXuanViewModel.JingXuanItemViewModel viewModel) {
        // Sets the text immediately. viewModel must be non-null, because it is read without a
        // check.
        title.setText(viewModel.getTitle());
    }
}
