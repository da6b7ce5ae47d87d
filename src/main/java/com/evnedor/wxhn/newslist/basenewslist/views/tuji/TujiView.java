/*
 * Binds a photo gallery card: the title, the cover picture, a picture-count badge and the bottom
 * bar model. A tap launches the bound model's router.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.tuji;

import android.content.Context;
import android.view.View;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemTujiBinding;

/**
 * A photo gallery card: its cover with the number of pictures, and its title.
 */
public class TujiView extends BaseNewsListItemView<NewsListItemTujiBinding, TujiViewModel> {
    public TujiView(Context context, boolean isFullScreenVideo) {
        super(context, isFullScreenVideo);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_tuji;
    }

    @Override
    public void onRootClick(View view) {
        IntentUtil.launch(view.getContext(), viewModel.router);
    }

    @Override
    public void setDataToView(TujiViewModel data) {
        dataBinding.title.setText(data.title);
        CommonBindingAdapters.loadImage(dataBinding.image, data.pic);
        // The badge reads the count followed by the character 图, so a count of 12 shows as "12图".
        dataBinding.picCount.setText(data.picCount + "图");
        // A count of zero or less hides the badge; its text is still set but is not seen.
        dataBinding.picCount.setVisibility(data.picCount > 0 ? VISIBLE : GONE);
        dataBinding.commonBottomView.setViewModel(data.bottomViewModel);
    }
}
