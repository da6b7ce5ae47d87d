/*
 * Drives one shared recorder for a page: it records MP3 audio through RecordManager, counts
 * elapsed seconds with a CountDownTimer capped at maxDuration, and reports events by calling the
 * page's JavaScript function setRecordAudioCallback. The init block configures the recorder and
 * registers two listeners: a state listener, which sets action and runs the timer, and a result
 * listener, which passes the file to handleRecordFile. startRecording acts only from IDLE and
 * stores the web view, activity and file name that later callbacks use. stopRecording sets
 * needSaveFile before stopping, because the FINISH branch and handleRecordFile read it to choose
 * between complete with upload and cancel with deletion.
 */
package cn.com.elrotor.mobile.audio

import android.media.AudioFormat
import android.os.CountDownTimer
import android.os.Environment
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.base.widget.commondialog.CommonDialog
import cn.com.elrotor.mobile.common.x5webview.X5WebView
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener
import java.io.File
import java.util.Locale

class AudioRecordManager private constructor() {
    private var webView: X5WebView? = null
    private var activity: AppCompatActivity? = null
    private var timer: CountDownTimer? = null
    private var recordType: String = ""
    private var fileName: String = ""
    private var action: String = ""
    private var maxDuration = 60
    private var needSaveFile = true//关闭的时候是否需要保存
    private val TAG = "AudioRecordManager"
    /**
     * Reset to 0 by startRecording; a value above 0 when RECORDING arrives marks the event as
     * resume rather than begin.
     */
    private var elapsedSeconds = 0 // 已录制的秒数

    companion object {
        private var instance: AudioRecordManager? = null

        fun getInstance(): AudioRecordManager {
            synchronized(AudioRecordManager::class.java) {
                if (instance == null) {
                    instance = AudioRecordManager()
                }
            }
            return instance!!
        }
    }

    init {
        RecordManager.getInstance().init(BaseApplication.INSTANCE, false)
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3)
        RecordManager.getInstance().changeRecordConfig(RecordManager.getInstance().getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT))
        // 录音文件保存目录
        RecordManager.getInstance().changeRecordDir(String.format(
            Locale.getDefault(),
            "%s/Record/xhn/",
            Environment.getExternalStorageDirectory().absolutePath
        ))

        RecordManager.getInstance().setRecordStateListener(object : RecordStateListener {
            override fun onStateChange(state: RecordHelper.RecordState?) {
                Log.d(TAG, "onStateChange: ${state!!.name}")
                // The branch is chosen from RecordManager.getInstance().getState(), not from the state argument.
                when(RecordManager.getInstance().getState()) {
                    RecordHelper.RecordState.RECORDING -> {
                        //如果还没有录制时长则认为是开始录音
                        if(elapsedSeconds <= 0) {
                            Log.d(TAG, "onStateChange: 开始")
                            action = "begin"
                        }else {
                            Log.d(TAG, "onStateChange: 继续")
                            action = "resume"
                        }
                        // 初始化 CountDownTimer，从maxDuration-当前时间开始计时
                        timer = object: CountDownTimer(1000L * (maxDuration - elapsedSeconds), 1000L) {
                            override fun onFinish() {
                                // Reaching the limit stops with saving, so the FINISH branch
                                // reports complete and the file is uploaded.
                                stopRecording(true)
                            }

                            override fun onTick(millisUntilFinished: Long) {
                                Log.d(TAG,"currentDuration: ${elapsedSeconds}")
                                // Counts from the start of the whole recording, not of this timer:
                                // resumed at 20 of 60 seconds, 39000 ms left gives 60 - 39 = 21,
                                // and 39500 ms truncates to the same 21.
                                elapsedSeconds = maxDuration - (millisUntilFinished / 1000).toInt()
                                // 发送进度回调和UI更新
                                postProgressUpdate()
                            }
                        }
                        timer!!.start()
                    }
                    // Cancelling keeps elapsedSeconds at its last tick value, so the next
                    // RECORDING is reported as resume and the new timer covers only the remainder.
                    RecordHelper.RecordState.PAUSE -> {
                        timer?.cancel()
                        action = "pause"
                        postProgressUpdate()
                    }
                    RecordHelper.RecordState.STOP -> {
                        timer?.cancel()
                    }
                    RecordHelper.RecordState.FINISH -> {
                        timer?.cancel()
                        action = if(needSaveFile) "complete" else "cancel"
                        postProgressUpdate()
                    }
                    else -> {}
                }
            }

            override fun onError(error: String?) {
                MyToast.show(error)
            }
        })
        RecordManager.getInstance().setRecordResultListener { file ->
            // 录音文件处理
            handleRecordFile(file)
        }
    }

    /**
     * With saving on, uploads through RecordUpload and reports upload_status "1" with id and URL,
     * or "0" on failure; otherwise deletes the file. Any exception here is only logged, and then
     * no upload report reaches the page.
     */
    private fun handleRecordFile(file: File) {
        try {
            if (needSaveFile) {
                RecordUpload.upload(activity!!, file.path, fileName,
                    object: RecordUpload.RecordUploadCallBack {
                        override fun onPublishFailed() {
                            Log.d(TAG, "onPublishFailed")
                            postUploadUpdate("0","","")
                        }

                        override fun onPublishSuccess(id: String, url: String) {
                            Log.d(TAG, "onPublishSuccess: id:${id} ,url:${url}")
                            postUploadUpdate("1",id,url)
                        }
                    })
            } else {
                file.delete()
            }

        }catch (e: Exception) {
            Log.d(TAG,"Exception :${e.message}")
        }
    }

    /**
     * Copies action and elapsedSeconds into params now, so the posted call sends the values from
     * the moment of the event; does nothing without an attached web view.
     */
    private fun postProgressUpdate() {
        val params = RecordParams()
        params.action = action
        params.progress = elapsedSeconds
        webView?.apply {
            post {
                runProgressCallback(params)
            }
        }
    }

    private fun runProgressCallback(params: RecordParams) {
        webView?.loadUrl("javascript:setRecordAudioCallback(${GsonUtils.toJson(params)})")
    }

    /**
     * Same page callback as progress, with upload fields added: status "1" for success or "0" for
     * failure, plus file name, id and URL.
     */
    private fun postUploadUpdate(status:String, id: String, url: String) {
        val params = RecordParams()
        params.action = action
        params.progress = elapsedSeconds
        params.upload_status = status
        params.file_name = fileName
        params.audio_id = id
        params.audio_url = url
        webView?.apply {
            post {
                runUploadCallback(params)
            }
        }
    }

    private fun runUploadCallback(params: RecordParams) {
        webView?.loadUrl("javascript:setRecordAudioCallback(${GsonUtils.toJson(params)})")
    }


    private fun startRecorder() {
        RecordManager.getInstance().start()
    }

    /**
     * Ignored unless the recorder is IDLE, so a call during a session keeps that session's
     * settings. Resetting elapsedSeconds makes the coming RECORDING state report begin.
     */
    fun startRecording(
        fileName: String,
        type: String,
        rate: Int,
        maxDuration: Int,
        webView: X5WebView,
        activity: AppCompatActivity
    ) {
        if (RecordManager.getInstance().getState() === RecordHelper.RecordState.IDLE) {
            this.fileName = fileName
            recordType = type
            this.webView = webView
            this.maxDuration = maxDuration
            elapsedSeconds = 0
            this.activity = activity
            RecordManager.getInstance().changeRecordConfig(RecordManager.getInstance().getRecordConfig().setSampleRate(rate))
            startRecorder()
        }
    }

    /**
     * stopRecording runs first because it does nothing once webView is null; clearing the
     * references afterwards turns later pause, resume and stop calls into no-ops.
     */
    fun release() {
        stopRecording(false)
        webView = null
        activity = null
        // 清理计时器
        timer?.cancel()
        timer = null
    }

    /**
     * 暂停录音
     */
    fun pauseRecording() {
        // Does nothing without an attached web view, i.e. before startRecording or after release,
        // and pauses only from RECORDING.
        webView?.let {
           if (RecordManager.getInstance().getState() == RecordHelper.RecordState.RECORDING) {
               RecordManager.getInstance().pause()
           }
        }

    }

    /**
     * 继续录音
     */
    fun resumeRecording() {
        webView?.let {
            // Resumes only from PAUSE; the resulting RECORDING state restarts the timer with the
            // remaining time.
            if (RecordManager.getInstance().getState() == RecordHelper.RecordState.PAUSE) {
                RecordManager.getInstance().resume()
            }
        }
    }

    /**
     * 停止录音
     * @param needSaveFile 是否需要保存文件
     */
    fun stopRecording(needSaveFile: Boolean) {
        // No-op without an attached web view. The flag is stored before stop() so the FINISH
        // branch and handleRecordFile see the caller's choice; the loading dialog appears only
        // when saving.
        webView?.let {
            this.needSaveFile = needSaveFile
            if(needSaveFile) {
                //如果需要保存就显示loading
                CommonDialog.createLoadingView(
                    BaseApplication.INSTANCE!!,
                    "处理中,请稍后...",
                    false
                )
            }
            RecordManager.getInstance().stop()
        }
    }
}
