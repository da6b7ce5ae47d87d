/*
 * Binds a TopPicViewModel to the top-head item layout. It sizes the top image before handing the
 * model to data binding. The view is built only in code, and the swipe-menu flag goes to the base
 * class.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.toppic

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import cn.com.elrotor.mobile.base.util.Tools
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.databinding.NewsListItemTopHeadViewBinding

/**
 * Lint is silenced because this view has no (Context, AttributeSet) constructor, so it cannot be
 * inflated from XML.
 */
@SuppressLint("ViewConstructor")
class TopPicView(
    context: Context?,
    isAddEasySwipeMenuLayout: Boolean
) : BaseNewsListItemView<NewsListItemTopHeadViewBinding, TopPicViewModel>(context, isAddEasySwipeMenuLayout) {
    override fun setViewLayoutId(): Int {
        return R.layout.news_list_item_top_head_view
    }

    override fun onRootClick(view: View?) {
    }

    override fun setDataToView(data: TopPicViewModel) {
        // Full screen width, height taken from the special-topic image size
        dataBinding.topImage.layoutParams = LinearLayout.LayoutParams(Tools.get_screenWidth(getContext()), Tools.get_zhuanti_image_height(getContext()))
        dataBinding.setViewModel(data)
    }

}
