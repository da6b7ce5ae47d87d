/*
 * Binds one selection item into a vertical card. The cover image is blurred, and a duration badge
 * shows only for video items that have a positive duration. Each bind resets the badge and the
 * click listener, so a recycled view reflects only its current item. A tap plays the video, opens
 * the collection or launches the router.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.jingxuanvertical;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.widget.GlideBlurTransformation;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.DateUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.basenewslist.views.jingxuan.JingXuanViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoColletionUtil;
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel;
import com.evnedor.wxhn.newslist.databinding.ItemJingxuanVerticalViewItemViewBinding;

import java.util.ArrayList;
import java.util.List;

public class JingXuanVerticalViewItemView extends BaseNewsListItemView<ItemJingxuanVerticalViewItemViewBinding,
        JingXuanViewModel.JingXuanItemViewModel> {
    /**
     * The adapter assigns its own item list here in onCreateViewHolder, replacing the empty list
     * made in the constructor.
     */
    public List<JingXuanViewModel.JingXuanItemViewModel> items;
    public int layoutType = 1;

    public JingXuanVerticalViewItemView(Context context) {
        super(context);
        items = new ArrayList<>();
    }

    @Override
    public void onRootClick(View view) {

    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_jingxuan_vertical_view_item_view;
    }

    @Override
    public void setDataToView(JingXuanViewModel.JingXuanItemViewModel item) {
        dataBinding.setViewModel(item);

        // The blur is applied to the bitmap through bitmapTransform before it is shown in
        // coverImage.
        Glide.with(getContext()).load(item.getPic())
                .apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(getContext())))
                .into(dataBinding.coverImage);

        try {
            if (item.getOriginalModel() != null && item.getOriginalModel() instanceof VideoViewModel) {
                VideoViewModel videoViewModel = (VideoViewModel) item.getOriginalModel();
                // A missing package, a missing video, or a duration of zero or less hides the
                // badge.
                if (videoViewModel.videoPackage == null || videoViewModel.videoPackage.video == null||videoViewModel.videoPackage.video.duration <=0) {
                    dataBinding.durationLayout.setVisibility(GONE);
                } else {
                    dataBinding.durationLayout.setVisibility(VISIBLE);
                    // The duration is taken as a float and truncated toward zero, so 125.7 becomes
                    // 125 before formatting.
                    int duration = (int) (float) videoViewModel.videoPackage.video.duration;
                    dataBinding.durationText.setText(DateUtil.formatDuration(duration));
                }
            } else {
                // a recycled view may still show the badge of the video it showed before
                dataBinding.durationLayout.setVisibility(GONE);
            }
        } catch (Exception e) {
            // An exception while reading the video data is printed, and binding continues with the
            // click listener below.
            e.printStackTrace();
        }

        // Uses the same order as the other selection views: playback, then collection_id, then
        // router. The listener is rebuilt on each bind for the current item.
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
            }
        });
    }

}
