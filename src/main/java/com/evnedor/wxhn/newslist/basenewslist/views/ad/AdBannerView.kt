package com.evnedor.wxhn.newslist.basenewslist.views.ad

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.runtime.MutableState
import com.bumptech.glide.Glide
import com.evnedor.wxhn.newslist.R

/**
 * Shows the first ad of its view model as a full-size picture. The finish event that ends the
 * screen the banner is on is kept for video ads, which end it when they finish; pictures never do.
 */
class AdBannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private var finishNotifyEvent: MutableState<Int>? = null

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setData(viewModel: AdBannerViewModel) {
        val ad = viewModel.adList.firstOrNull() ?: return
        imageView.contentDescription = ad.title
        Glide.with(context).load(ad.pic).placeholder(R.drawable.default_pic).error(R.drawable.default_pic).into(imageView)
    }

    fun setFinishNotifyEvent(event: MutableState<Int>?) {
        finishNotifyEvent = event
    }
}
