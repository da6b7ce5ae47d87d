package cn.com.elrotor.mobile.tcvideo.videorecord

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.com.elrotor.mobile.tcvideo.ShortVideoInit
import com.hdfb.moment.R
import java.io.File

/**
 * The short-video recorder. The camera is a device this build has not got: the video is chosen
 * from the device's videos and kept in the module's folder; the screen ends with RESULT_OK and
 * the kept file's path in the extra [KEY_VIDEO_PATH].
 */
class TCVideoRecordActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tcvideo_record)
        findViewById<View>(R.id.tcvideo_choose).setOnClickListener {
            @Suppress("DEPRECATION")
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), REQUEST_CHOOSE)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != REQUEST_CHOOSE || resultCode != Activity.RESULT_OK || uri == null) return
        val file = File(ShortVideoInit.videoDir(this), "${System.currentTimeMillis()}.mp4")
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_VIDEO_PATH, file.absolutePath))
        finish()
    }

    companion object {
        const val KEY_VIDEO_PATH = "videoPath"
        private const val REQUEST_CHOOSE = 1
    }
}
