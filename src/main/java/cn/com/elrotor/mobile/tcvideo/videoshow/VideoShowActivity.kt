/*
 * Plays the video named by KEY_URL in the player layout, through the loaded IVideoPlayerService.
 * The player is paused, resumed and released along with the activity's lifecycle.
 */
package cn.com.elrotor.mobile.tcvideo.videoshow

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.router.video.IVideoPlayerService
import com.hdfb.moment.R

/**
 * Shows a short video (extra [KEY_URL]: its address or file path) full screen.
 */
class VideoShowActivity : AppCompatActivity() {
    private val player = VocServiceLoader.load(IVideoPlayerService::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tcvideo_play)
        player.init(this, findViewById<FrameLayout>(R.id.tcvideo_player), false)
        // A missing extra leaves the url null; all listeners are passed as null.
        player.play(VideoPackage().apply { video = VideoPackage.Video().apply { url = intent.getStringExtra(KEY_URL) } }, null, null, null, null, null)
    }

    override fun onResume() {
        super.onResume()
        player.resume()
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    companion object {
        const val KEY_URL = "url"
    }
}
