package cn.com.elrotor.mobile.xhnmedia.witness.home

/** A tap on the video at [index] of a witness list. */
interface IVideoClicked {
    fun onVideoClicked(index: Int)
}
