package cn.com.elrotor.mobile.xhnmedia.benshipin

import cn.com.elrotor.mobile.video.VideoPlayer
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.wenzheng.BenTiktok2Adapter

/**
 * Plays the swipe player's videos through the app's one VideoPlayer, inside the page's holder, and
 * counts each play with the server.
 */
class BenVideoPlayer private constructor() {
    fun play(holder: BenTiktok2Adapter.ViewHolder, video: VideoViewModel) {
        VideoPlayer.getInstance().play(holder.playerContainer, video.videoPackage?.video?.url)
        holder.hits.setParams(video.news_id, null, null)
    }

    fun pause() {
        VideoPlayer.getInstance().pause()
    }

    fun release() {
        VideoPlayer.getInstance().release()
    }

    companion object {
        private val instance = BenVideoPlayer()

        @JvmStatic
        fun getInstance(): BenVideoPlayer = instance
    }
}
