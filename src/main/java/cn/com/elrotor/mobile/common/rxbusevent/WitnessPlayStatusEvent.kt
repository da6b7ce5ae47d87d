package cn.com.elrotor.mobile.common.rxbusevent

/**
 * Tells the video screens to play (true) or pause (false), e.g. while another player takes over.
 */
class WitnessPlayStatusEvent(private val play: Boolean) {
    fun isPlay(): Boolean = play
}
