package cn.com.elrotor.mobile.common.beans

/**
 * What IVideoPlayerService.play is given to play. No player of the app is built yet, so nothing
 * reads it.
 */
class VideoPackage
