/*
 * Exercises the recorder service that ARouter provides against a web view that captures the
 * JavaScript callbacks the recorder sends. The page subclass parses each
 * setRecordAudioCallback(...) URL into JSON and splits progress steps, which have an empty
 * upload_status, from upload results. Tests feed bytes straight into RecordManager and advance the
 * main looper's clock with idleFor to drive progress, then wait for the upload to the stub server.
 * Setup builds the activity, page and recorder in that order because the recorder is initialised
 * with the activity. Teardown destroys the recorder before it stops the server.
 */
package cn.com.elrotor.mobile.audio

import android.content.Context
import android.os.Environment
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import cn.com.elrotor.mobile.common.router.audiorecord.IAudioRecorderService
import cn.com.elrotor.mobile.common.x5webview.X5WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zlw.main.recorderlib.RecordManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import testsupport.TestSupport
import java.io.File
import java.net.URL
import java.time.Duration

/** A web page recording through the router's recorder: its callbacks, the upload, the file. */
@RunWith(RobolectricTestRunner::class)
class AudioRecordTest {
    /** The web page: the JavaScript the app runs in it. */
    private class Page(context: Context) : X5WebView(context) {
        val callbacks = mutableListOf<JsonObject>()

        override fun loadUrl(url: String) {
            // Every loadUrl call is treated as a callback. What is left after stripping the prefix
            // and the closing parenthesis must parse as a JSON object, or the test fails here.
            callbacks += JsonParser.parseString(url.removePrefix("javascript:setRecordAudioCallback(").removeSuffix(")")).asJsonObject
            super.loadUrl(url)
        }

        /**
         * Each progress callback becomes "action progress", so a begin at second 1 reads "begin
         * 1".
         */
        fun steps() = callbacks.filter { it["upload_status"].asString.isEmpty() }.map { it["action"].asString + " " + it["progress"].asInt }

        /**
         * The last callback with a non-empty upload_status, or null until one arrives.
         */
        fun upload() = callbacks.lastOrNull { it["upload_status"].asString.isNotEmpty() }
    }

    private lateinit var server: StubServer
    private lateinit var activity: AppCompatActivity
    private lateinit var page: Page
    private lateinit var recorder: IAudioRecorderService
    /**
     * The discard test counts the recording files in this directory.
     */
    private val recordDir = File(Environment.getExternalStorageDirectory(), "Record/xhn")

    @Before
    fun openPage() {
        server = TestSupport.startStubServer()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        page = Page(activity)
        activity.setContentView(page)
        recorder = ARouter.getInstance().navigation(IAudioRecorderService::class.java)
        recorder.init(activity)
    }

    @After
    fun closePage() {
        recorder.destroy()
        server.stop()
    }

    /**
     * Moves the main looper's virtual clock forward n seconds and runs the tasks due in that span.
     * seconds(0) runs only what is already due.
     */
    private fun seconds(n: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n))

    /**
     * Hands the text's bytes to RecordManager as recorded sound. The upload test reads exactly
     * these bytes back.
     */
    private fun hear(sound: String) = RecordManager.getInstance().feed(sound.toByteArray())

    @Test
    fun startPauseResumeStopUploadsTheFileAndTellsThePageItsId() {
        recorder.startRecording("采访", "mp3", 16000, 60, page, activity)
        hear("abc")
        seconds(2)
        recorder.pause()
        hear("---")
        seconds(5)
        recorder.resume()
        hear("def")
        seconds(1)
        recorder.setNeedSaveFile(true)
        seconds(0)
        // Trace: begin 0 at the start, then begin 1 and begin 2 over two seconds, pause at 2, no
        // steps during the five paused seconds, resume 2, then resume 3 a second later, and
        // complete 3 once the file is kept.
        assertEquals(listOf("begin 0", "begin 1", "begin 2", "pause 2", "resume 2", "resume 3", "complete 3"), page.steps())

        TestSupport.waitFor { page.upload() != null }
        val upload = page.upload()!!
        assertEquals("1", upload["upload_status"].asString)
        assertEquals("采访", upload["file_name"].asString)
        assertTrue(upload["audio_id"].asString.isNotEmpty())
        // The "---" fed while paused is not in the file: the upload holds only abc and def.
        assertEquals("abcdef", URL(upload["audio_url"].asString).readText())
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theMaximumDurationStopsTheRecordingAndKeepsTheFile() {
        // With a maximum of 3 and three seconds idled, progress reaches 2 and the limit ends the
        // recording with complete 2. setNeedSaveFile is never called, yet the file is still
        // uploaded.
        recorder.startRecording("", "mp3", 16000, 3, page, activity)
        hear("abc")
        seconds(3)
        assertEquals(listOf("begin 0", "begin 1", "begin 2", "complete 2"), page.steps())
        TestSupport.waitFor { page.upload() != null }
        assertEquals("1", page.upload()!!["upload_status"].asString)
    }

    @Test
    fun aFailedUploadIsReportedToThePage() {
        // nothing heard: the cloud refuses the empty file
        recorder.startRecording("空", "mp3", 16000, 60, page, activity)
        // The file is kept right after the start with nothing fed, so the file sent for upload is
        // empty.
        recorder.setNeedSaveFile(true)
        TestSupport.waitFor { page.upload() != null }
        assertEquals("0", page.upload()!!["upload_status"].asString)
        assertEquals("", page.upload()!!["audio_id"].asString)
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun discardingDeletesTheFileAndUploadsNothing() {
        recorder.startRecording("作废", "mp3", 16000, 60, page, activity)
        hear("abc")
        seconds(1)
        // While recording, the file is already on disk: one recording makes one file.
        assertEquals(1, recordDir.listFiles()!!.size)
        recorder.setNeedSaveFile(false)
        seconds(0)
        assertEquals(listOf("begin 0", "begin 1", "cancel 1"), page.steps())
        // The extra second after the cancel gives any upload time to show up before the check that
        // none was reported.
        assertEquals(0, recordDir.listFiles()!!.size)
        seconds(1)
        assertEquals(null, page.upload())
    }

    @Test
    fun closingThePageLetsTheRecorderLetGoOfIt() {
        recorder.startRecording("作废", "mp3", 16000, 60, page, activity)
        hear("abc")
        seconds(1)
        recorder.destroy()
        seconds(0)
        // Reads the manager singleton's private activity field by reflection. A null value shows
        // that destroy() dropped its reference to the activity.
        val held = AudioRecordManager::class.java.getDeclaredField("activity").apply { isAccessible = true }
        assertEquals(null, held.get(AudioRecordManager.getInstance()))
    }
}
