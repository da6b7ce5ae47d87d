/*
 * Adapts IVideoPlayerService to the VideoPlayer singleton. init records the target view group,
 * play hands that group and the package's url to VideoPlayer, and the play-state calls forward to
 * it directly. Because the player is shared, pause, resume, full screen and release on any
 * instance act on whatever any screen is playing. The remaining listener and setter calls do
 * nothing.
 */
package cn.com.elrotor.mobile.video

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.router.video.IVideoPlayerService
import cn.com.elrotor.mobile.common.router.video.OnClickLiveListener
import cn.com.elrotor.mobile.common.router.video.OnClickTTSListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoBackListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoCloseUpListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoShareListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoSwitchListener
import cn.com.elrotor.mobile.common.router.video.VideoPlayListener

/**
 * The embedded player the modules are given for IVideoPlayerService (registered under
 * META-INF/services): it plays through the app's one VideoPlayer, in the view group it is put in.
 * The listener interfaces declare no calls, so they are taken and not called.
 */
class VideoPlayerService : IVideoPlayerService {
    /**
     * Where this instance shows video: set by init or attachTo, cleared by release, and returned
     * by getPlayerView.
     */
    private var container: ViewGroup? = null
    override var isLiveVideo = false
        private set
    override val controllerView: View? = null

    override fun init(context: Context?) {
    }

    override fun init(context: Context?, viewGroup: ViewGroup, isLiveVideo: Boolean) {
        container = viewGroup
        this.isLiveVideo = isLiveVideo
    }

    /** Moves the player, and what it plays, to viewGroup. */
    override fun attachTo(context: Context?, viewGroup: ViewGroup) {
        container = viewGroup
        // Acts only when a url is playing. Replaying the same url in the new group moves it there,
        // and since play clears pause, a video that was paused is paused again after the move.
        VideoPlayer.getInstance().playingUrl?.let { url ->
            val wasPlaying = isPlaying()
            VideoPlayer.getInstance().play(viewGroup, url)
            if (!wasPlaying) pause()
        }
    }

    /**
     * Before init the container is null, and VideoPlayer receives that null container; the
     * listeners are ignored.
     */
    override fun play(videoPackage: VideoPackage, onClickVideoShareListener: OnClickVideoShareListener?, onClickVideoSwitchListener: OnClickVideoSwitchListener?, onClickVideoBackListener: OnClickVideoBackListener?, onClickTTSListener: OnClickTTSListener?, onClickVideoCloseUpListener: OnClickVideoCloseUpListener?) {
        VideoPlayer.getInstance().play(container, videoPackage.video?.url)
    }

    override fun isPlaying() = VideoPlayer.getInstance().isPlaying

    override fun resume() = VideoPlayer.getInstance().resume()

    override fun pause() = VideoPlayer.getInstance().pause()

    override fun showFullScreen(context: Context?) = VideoPlayer.getInstance().setFullScreen(true)

    override fun hideFullScreen(context: Context?) = VideoPlayer.getInstance().setFullScreen(false)

    override fun release() {
        // Releases the shared player, so the video is stopped for every screen using it.
        VideoPlayer.getInstance().release()
        container = null
    }

    /**
     * The container itself serves as the player view; it is null before init and after release.
     */
    override fun getPlayerView(): View? = container

    override fun getContext(): Context? = container?.context

    override fun setNewsDetail(isNewsDetail: Boolean) {}

    override fun setZhuanti(isZhuanti: Boolean) {}

    override fun bindActivity(activity: Activity) {}

    override fun setOnClickLiveListener(onClickLiveListener: OnClickLiveListener) {}

    override fun setVideoPlayListener(videoPlayListener: VideoPlayListener) {}
}
