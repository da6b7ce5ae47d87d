package com.evnedor.wxhn.newslist.basenewslist.views.banner.banneritemview.vocvideoview

/**
 * The one player of the banners' video ads.
 */
class BannerVideoPlayerV2 private constructor() {

    /**
     * Stops playing and frees the player. The banners here show pictures only, so no video is
     * ever playing.
     */
    fun release() {
    }

    companion object {
        @JvmStatic
        val instance = BannerVideoPlayerV2()
    }
}
