/*
 * setViewModel pushes one small featured item's picture, title, news id, list string and history
 * flag straight into the views found at construction, with nothing deferred.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.basenewslist.views.jingxuan.JingXuanViewModel;

/**
 * Binding of layout item_jingxuan_small_view_item_view: a featured article's picture and title.
 */
public class ItemJingxuanSmallViewItemViewBinding extends PlainBinding {
    public final ImageView image;
    public final View videoIcon;
    public final VocTextView title;

    public ItemJingxuanSmallViewItemViewBinding(DataBindingComponent component, View root) {
        // PlainBinding tags the root with this binding before the lookups below run.
        super(component, root);
        image = root.findViewById(R.id.image);
        videoIcon = root.findViewById(R.id.video_icon);
        title = root.findViewById(R.id.title);
    }

    public void setViewModel(JingXuanViewModel.JingXuanItemViewModel viewModel) {
        // The picture loads at once, not on a later binding pass. viewModel must be non-null,
        // because it is dereferenced without a check.
        CommonBindingAdapters.loadImage(image, viewModel.getPic());
        title.setText(viewModel.getTitle());
        // Hands the news id, list string and history flag to the title view in one call, after its
        // text is set.
        title.setReadHistoryBindingNewsId(viewModel.getNewsId(), viewModel.getNewsListString(), viewModel.isHistory());
    }
}
