/*
 * Declares an ARouter provider that wraps a video player. init or attachTo places the player in a
 * ViewGroup, and bindActivity links it to an activity. play hands over a VideoPackage with
 * optional click listeners for share, switch, back, TTS and close-up. The remaining members
 * control playback, pausing, resuming, showing or hiding fullscreen and releasing, and they expose
 * isPlaying, isLiveVideo and the player and controller views.
 */
package cn.com.elrotor.mobile.common.router.video

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import cn.com.elrotor.mobile.common.beans.VideoPackage
import com.alibaba.android.arouter.facade.template.IProvider

interface IVideoPlayerService:IProvider {
    fun setNewsDetail(isNewsDetail: Boolean)
    fun init(context: Context?, viewGroup: ViewGroup, isLiveVideo: Boolean)
    fun attachTo(context: Context?, viewGroup: ViewGroup)
    fun bindActivity(activity: Activity)
    fun setZhuanti(isZhuanti: Boolean)
    fun hideFullScreen(context: Context?)
    fun setOnClickLiveListener(onClickLiveListener: OnClickLiveListener)
    fun setVideoPlayListener(videoPlayListener: VideoPlayListener)
    fun isPlaying(): Boolean
    val isLiveVideo: Boolean
    val controllerView: View?
    fun getPlayerView(): View?
    fun resume()
    fun pause()
    fun showFullScreen(context: Context?)
    fun release()
    fun play(videoPackage: VideoPackage, onClickVideoShareListener: OnClickVideoShareListener?, onClickVideoSwitchListener: OnClickVideoSwitchListener?, onClickVideoBackListener: OnClickVideoBackListener?, onClickTTSListener: OnClickTTSListener?, onClickVideoCloseUpListener: OnClickVideoCloseUpListener?)
    fun getContext(): Context?
}
