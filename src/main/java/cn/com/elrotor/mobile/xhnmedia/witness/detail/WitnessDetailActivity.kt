/*
 * Plays one witness video full screen. It reads the video list and an index from the launch
 * intent, shows that video's title, and starts the player from VideoPlayer.getInstance() in the
 * player frame. Leaving the foreground pauses that same player.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.common.beans.Witness
import cn.com.elrotor.mobile.video.VideoPlayer
import cn.com.elrotor.mobile.xhnmedia.R

/**
 * A witness video full screen: the one at "index" of the "videoList" extra plays at once.
 */
class WitnessDetailActivity : BaseSlideBackActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_witness_detail)
        // A missing extra, or one of another type, gives an empty list rather than a crash.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val videos = intent.getSerializableExtra("videoList") as? ArrayList<Witness> ?: ArrayList()
        // The index arrives as text: "2" gives 2, while a missing or non-numeric value gives 0.
        val index = intent.getStringExtra("index")?.toIntOrNull() ?: 0
        // An empty list or an out-of-range index leaves the title blank and starts no playback.
        videos.getOrNull(index)?.let { witness ->
            findViewById<TextView>(R.id.witness_detail_title).text = witness.title
            VideoPlayer.getInstance().play(findViewById<FrameLayout>(R.id.witness_detail_player), witness.video_url)
        }
    }

    override fun onPause() {
        super.onPause()
        // Nothing in this class resumes the player afterwards.
        VideoPlayer.getInstance().pause()
    }
}
