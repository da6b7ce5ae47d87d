/*
 * Binds a three-picture news card: the title, up to three picture addresses from the model's pics
 * list, and the shared bottom bar model. A tap launches the card's router.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.multiplepictures;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemMultiplePicturesBinding;

/**
 * A news card with three pictures under its title.
 */
public class MultiplePicturesView extends BaseNewsListItemView<NewsListItemMultiplePicturesBinding, MultiplePicturesViewModel> {
    public MultiplePicturesView(Context context, boolean isFullScreenVideo) {
        super(context, isFullScreenVideo);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_multiple_pictures;
    }

    @Override
    public void onRootClick(View view) {
        IntentUtil.launch(view.getContext(), viewModel.router);
    }

    @Override
    public void setDataToView(MultiplePicturesViewModel data) {
        dataBinding.title.setText(data.title);
        // The first three pictures; a missing one keeps the placeholder.
        ImageView[] images = {dataBinding.image1, dataBinding.image2, dataBinding.image3};
        // Index i pairs with the i-th picture. With two pics, image1 and image2 load pics[0] and
        // pics[1] and image3 gets null. A fourth picture or later is never read, and a null list
        // sends null to all three.
        for (int i = 0; i < images.length; i++) {
            CommonBindingAdapters.loadImage(images[i], data.pics != null && i < data.pics.size() ? data.pics.get(i) : null);
        }
        dataBinding.commonBottomView.setViewModel(data.bottomViewModel);
    }
}
