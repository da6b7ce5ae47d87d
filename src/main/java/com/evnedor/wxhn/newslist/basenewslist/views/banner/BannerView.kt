package com.evnedor.wxhn.newslist.basenewslist.views.banner

import com.evnedor.wxhn.newslist.basenewslist.views.banner.banneritemview.vocvideoview.BannerVideoPlayerV2

/**
 * What the other cards ask of the banners.
 */
object BannerView {
    /** Whether a banner's video ad is playing (a list video then doesn't start on its own). */
    @JvmStatic
    fun isBannerVideoPlay(): Boolean = BannerVideoPlayerV2.instance.isPlaying()
}
