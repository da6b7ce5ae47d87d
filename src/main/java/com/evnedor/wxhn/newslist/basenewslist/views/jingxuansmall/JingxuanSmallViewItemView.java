/*
 * Binds one selection item into a small card. On each bind, setDataToView sets the binding's
 * model, shows the video icon only for vertical videos, and installs a click listener for that
 * item. A tap plays the video, opens the collection or launches the router, then calls
 * mockPerformClick on the title.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.jingxuansmall;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.mobile.base.customview.NewsType;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.basenewslist.views.jingxuan.JingXuanViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoColletionUtil;
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel;
import com.evnedor.wxhn.newslist.databinding.ItemJingxuanSmallViewItemViewBinding;

public class JingxuanSmallViewItemView extends BaseNewsListItemView<ItemJingxuanSmallViewItemViewBinding, JingXuanViewModel.JingXuanItemViewModel> {

    public JingxuanSmallViewItemView(Context context) {
        super(context);
    }

    /**
     * Left empty because taps are handled by the listener set in setDataToView.
     */
    @Override
    public void onRootClick(View view) {

    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_jingxuan_small_view_item_view;
    }

    @Override
    public void setDataToView(JingXuanViewModel.JingXuanItemViewModel item) {
        dataBinding.setViewModel(item);
        // Both branches set the icon, so a reused view never keeps the previous item's icon state.
        if (item.getNewsType() == NewsType.VERTICAL_VIDEO) {
            dataBinding.videoIcon.setVisibility(VISIBLE);
        } else {
            dataBinding.videoIcon.setVisibility(GONE);
        }
        // A new listener on every bind captures the current item, so a recycled card opens what it
        // now shows. The order is video, then collection_id, then router.
        dataBinding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getOriginalModel() instanceof VideoViewModel) {
                    VideoColletionUtil.playVideo((VideoViewModel) item.getOriginalModel());
                } else if (!TextUtils.isEmpty(item.collection_id)) {
                    VideoColletionUtil.openCollection(item.collection_id, item.collection_title, item.collection_url);
                } else {
                    IntentUtil.launch(view.getContext(), item.router);
                }
                dataBinding.title.mockPerformClick();
            }
        });
    }
}
