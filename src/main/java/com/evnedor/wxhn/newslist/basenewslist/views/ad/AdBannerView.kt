package com.evnedor.wxhn.newslist.basenewslist.views.ad

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.runtime.MutableState
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad
import com.bumptech.glide.Glide
import com.evnedor.wxhn.newslist.R

/**
 * Shows the ads of its view model in turn as a full-size picture. The finish event that ends the
 * screen the banner is on is kept for video ads, which end it when they finish; pictures never do.
 */
class AdBannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private var finishNotifyEvent: MutableState<Int>? = null
    private val turns = Handler(Looper.getMainLooper())

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setData(viewModel: AdBannerViewModel) {
        val ads = viewModel.adList
        show(ads.firstOrNull() ?: return)
        // The ads take turns over the seconds the welcome ad stays, the first at once.
        val turn = (BaseApplication.aboutParam?.getAdTimes() ?: 5) * 1000L / ads.size
        for (index in 1 until ads.size) turns.postDelayed({ show(ads[index]) }, turn * index)
    }

    private fun show(ad: Welcome_ad) {
        imageView.contentDescription = ad.title
        Glide.with(context).load(ad.pic).placeholder(R.drawable.default_pic).error(R.drawable.default_pic).into(imageView)
    }

    override fun onDetachedFromWindow() {
        turns.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    fun setFinishNotifyEvent(event: MutableState<Int>?) {
        finishNotifyEvent = event
    }
}
