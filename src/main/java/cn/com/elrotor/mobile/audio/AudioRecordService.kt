/*
 * Exposes the recorder to other modules through ARouter under /audiorecord/recorder. Each
 * IAudioRecorderService method forwards to the shared AudioRecordManager instance, so all callers
 * drive the same recorder; init does nothing.
 */
package cn.com.elrotor.mobile.audio

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import cn.com.elrotor.mobile.common.router.audiorecord.IAudioRecorderService
import cn.com.elrotor.mobile.common.x5webview.X5WebView
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/audiorecord/recorder")
class AudioRecordService: IAudioRecorderService {
    override fun init(context: Context?) {

    }

    override fun startRecording(
        fileName: String,
        type: String,
        rate: Int,
        maxDuration: Int,
        webView: X5WebView,
        activity: AppCompatActivity
    ) {
        AudioRecordManager.getInstance().startRecording(fileName, type, rate, maxDuration, webView, activity)
    }

    /**
     * Stops the recording rather than only setting a flag: true saves and uploads the file, false
     * discards it.
     */
    override fun setNeedSaveFile(needSaveFile: Boolean) {
        AudioRecordManager.getInstance().stopRecording(needSaveFile)
    }

    override fun destroy() {
        AudioRecordManager.getInstance().release()
    }

    override fun pause() {
        AudioRecordManager.getInstance().pauseRecording()
    }

    override fun resume() {
        AudioRecordManager.getInstance().resumeRecording()
    }
}
