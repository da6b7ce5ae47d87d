package com.evnedor.wxhn.newslist.basenewslist.views.banner.banneritemview.vocvideoview

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf

/**
 * The one player of the banners' video ads. No video decoder is linked in, so an ad's video ends
 * as soon as it starts ([playState] turns [STATE_ENDED]) and the banner moves on; nothing is ever
 * left playing.
 */
class BannerVideoPlayerV2 private constructor() {
    private val state = mutableIntStateOf(STATE_IDLE)

    val playState: State<Int> get() = state

    fun play(url: String) {
        state.intValue = STATE_ENDED
    }

    fun isPlaying(): Boolean = false

    fun pause() {
    }

    /**
     * Stops playing and frees the player.
     */
    fun release() {
        state.intValue = STATE_IDLE
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_ENDED = 5

        @JvmStatic
        val instance = BannerVideoPlayerV2()
    }
}
