/*
 * Declares an ARouter provider for recording audio on behalf of an X5WebView page in an activity,
 * with pause, resume, destroy and a switch for saving the recording to a file.
 */
package cn.com.elrotor.mobile.common.router.audiorecord

import androidx.appcompat.app.AppCompatActivity
import cn.com.elrotor.mobile.common.x5webview.X5WebView
import com.alibaba.android.arouter.facade.template.IProvider

interface IAudioRecorderService : IProvider{
    fun startRecording(fileName: String, type: String, rate: Int, maxDuration: Int, webView: X5WebView, activity: AppCompatActivity)
    fun setNeedSaveFile(needSaveFile: Boolean)
    fun pause()
    fun resume()
    fun destroy()
}
