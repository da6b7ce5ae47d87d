/*
 * Covers the short-video module reached through ARouter. The /tcvideo/show route starts
 * VideoShowActivity with its url extra. The shared VideoPlayer singleton then plays that url
 * inside the activity's tcvideo_player view until the activity pauses. The /tcvideo/shortvideoinit
 * route gives a provider implementing IShortVideoInitService, and after it is fetched a tcvideo
 * folder exists in external files. The recorder test follows the choose-file request, the
 * delivered result and the copy handed back in the result intent.
 */
package cn.com.elrotor.mobile.tcvideo

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.mobile.common.router.shortvideo.IShortVideoInitService
import cn.com.elrotor.mobile.tcvideo.videorecord.TCVideoRecordActivity
import cn.com.elrotor.mobile.tcvideo.videoshow.VideoShowActivity
import cn.com.elrotor.mobile.video.VideoPlayer
import com.alibaba.android.arouter.launcher.ARouter
import com.hdfb.moment.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The short-video module reached through its route table: its player screen, set-up and recorder. */
@RunWith(RobolectricTestRunner::class)
class ShortVideoRoutesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theShowRouteOpensThePlayerAndTheSetUpIsItsProvider() {
        ARouter.getInstance().build("/tcvideo/show").withString("url", "/video/s1.mp4").navigation()
        // Navigating from the application only records the start intent, so the activity is built
        // from that intent by hand next.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VideoShowActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(VideoShowActivity::class.java, intent).setup()
        assertEquals("/video/s1.mp4", VideoPlayer.getInstance().playingUrl)
        assertTrue(VideoPlayer.getInstance().isPlaying)
        // The player holds the view it draws into, and it must be this activity's view.
        assertEquals(controller.get().findViewById<View>(R.id.tcvideo_player), VideoPlayer.getInstance().container)
        controller.pause()
        assertFalse(VideoPlayer.getInstance().isPlaying)
        controller.destroy()

        val setUp = ARouter.getInstance().build("/tcvideo/shortvideoinit").navigation()
        assertTrue(setUp is IShortVideoInitService)
        // The folder is checked only after the provider has been fetched.
        assertTrue(File(app.getExternalFilesDir(null), "tcvideo").isDirectory)
    }

    @Test
    fun theRecorderHandsBackTheChosenVideoKeptInTheModulesFolder() {
        // A three-byte file in the cache directory plays the part of the picked video.
        val chosen = File(app.cacheDir, "chosen.mp4").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val activity = Robolectric.buildActivity(TCVideoRecordActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tcvideo_choose).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)

        // A RESULT_OK with the file's Uri makes the activity copy the file, set its own result and
        // finish.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(chosen)))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val kept = File(shadowOf(activity).resultIntent.getStringExtra(TCVideoRecordActivity.KEY_VIDEO_PATH)!!)
        // The copy lives in ShortVideoInit.videoDir rather than the cache and keeps the same three
        // bytes.
        assertEquals(ShortVideoInit.videoDir(app), kept.parentFile)
        assertEquals(listOf<Byte>(1, 2, 3), kept.readBytes().toList())
    }
}
