/*
 * Plays the video file whose path comes in KEY_VIDEO_PATH, through the IVideoPlayerService loaded
 * by VocServiceLoader. The player follows the activity's lifecycle: it resumes in onResume, pauses
 * in onPause and is released in onDestroy. The use button is made visible here and returns
 * RESULT_OK with the same path.
 */
package cn.com.elrotor.mobile.tcvideo.videopreview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.router.video.IVideoPlayerService
import cn.com.elrotor.mobile.tcvideo.videorecord.TCVideoRecordActivity.Companion.KEY_VIDEO_PATH
import com.hdfb.moment.R

/**
 * Plays a recorded video (extra [KEY_VIDEO_PATH]); "use" ends with RESULT_OK and that path.
 */
class TCVideoPreviewActivity : AppCompatActivity() {
    private val player = VocServiceLoader.load(IVideoPlayerService::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tcvideo_play)
        val path = intent.getStringExtra(KEY_VIDEO_PATH)
        player.init(this, findViewById<FrameLayout>(R.id.tcvideo_player), false)
        // Wraps the path as the url of a VideoPackage's video; all listener arguments are null.
        player.play(VideoPackage().apply { video = VideoPackage.Video().apply { url = path } }, null, null, null, null, null)
        findViewById<View>(R.id.tcvideo_use).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // Hands back the path exactly as it was received, so a missing extra comes back as
                // null.
                setResult(Activity.RESULT_OK, Intent().putExtra(KEY_VIDEO_PATH, path))
                finish()
            }
        }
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
}
