/*
 * setViewModel loads the topic's head picture into the one image view found at construction. It
 * does so immediately, not on a later binding pass.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.basenewslist.views.toppic.TopPicViewModel;

/**
 * Binding of layout news_list_item_top_head_view: a special topic's head picture, whose address is
 * the view model's text.
 */
public class NewsListItemTopHeadViewBinding extends PlainBinding {
    public final ImageView topImage;

    public NewsListItemTopHeadViewBinding(DataBindingComponent component, View root) {
        super(component, root);
        topImage = root.findViewById(R.id.top_image);
    }

    public void setViewModel(TopPicViewModel viewModel) {
        // Passes getText() to the shared loader as the image source. viewModel must be non-null,
        // because it is read without a check.
        CommonBindingAdapters.loadImage(topImage, viewModel.getText());
    }
}
