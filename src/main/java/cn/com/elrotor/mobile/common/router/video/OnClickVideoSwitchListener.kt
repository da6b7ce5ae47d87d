package cn.com.elrotor.mobile.common.router.video

/**
 * A listener IVideoPlayerService takes. No player of the app is built yet, so nothing calls it.
 */
interface OnClickVideoSwitchListener
