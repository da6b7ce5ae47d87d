/*
 * Uploads a local file by streaming it as an OkHttp POST body to host + "vod/upload", with the
 * signature, file name and customKey as query parameters. publishVideo starts the call
 * asynchronously and returns 0 at once. ProgressBody reports bytes sent for each chunk. complete
 * turns the server's JSON, or the HTTP status when the JSON can't be parsed, into a
 * TXPublishResult. Both reports go through a main-thread Handler and are dropped once
 * cancelPublish has set the cancelled flag, which publishVideo resets.
 */
package cn.com.elrotor.mobile.tcvideo.videoupload

import android.content.Context
import android.os.Handler
import android.os.Looper
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.source
import java.io.File
import java.io.IOException
import java.net.URLConnection

/**
 * Uploads a media file to the cloud's media service (under the app's host setting) with the
 * server-issued signature. Progress and the result are reported on the main thread; a cancelled
 * upload reports nothing more.
 */
class TXUGCPublish(context: Context?, private val customKey: String) {
    private val main = Handler(Looper.getMainLooper())
    private var listener: TXUGCPublishTypeDef.ITXVideoPublishListener? = null
    /**
     * Written on the caller's thread and read in cancelPublish, so it is marked volatile.
     */
    @Volatile
    private var call: Call? = null
    /**
     * Set by publishVideo and cancelPublish and read inside the callbacks posted to the main
     * thread.
     */
    @Volatile
    private var cancelled = false

    /**
     * Shape of the server's JSON answer; a field missing from the JSON keeps its default, so a
     * missing code stays -1.
     */
    private class UploadAnswer(val code: Int = -1, val message: String? = null, val data: Data? = null) {
        class Data(val fileId: String? = null, val mediaUrl: String? = null)
    }

    fun setListener(listener: TXUGCPublishTypeDef.ITXVideoPublishListener?) {
        this.listener = listener
    }

    fun publishVideo(param: TXUGCPublishTypeDef.TXPublishParam): Int {
        cancelled = false
        val file = File(param.videoPath)
        val url = (BaseNetworkApi.host + "vod/upload").toHttpUrl().newBuilder()
            .addQueryParameter("signature", param.signature)
            .addQueryParameter("fileName", param.fileName)
            .addQueryParameter("customKey", customKey)
            .build()
        // An unknown or missing extension falls back to application/octet-stream.
        val type = (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toMediaType()
        val request = Request.Builder().url(url).post(ProgressBody(file, type)).build()
        call = client.newCall(request).also {
            it.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Covers network errors and cancels: it reports -1 with the exception's
                    // message, or its class name when there is none. After a cancel, the flag
                    // drops this report.
                    complete(-1, e.message ?: e.javaClass.simpleName, null)
                }

                override fun onResponse(call: Call, response: Response) {
                    val answer = try {
                        // A null body or a body that fails to parse is caught and gives null.
                        GsonUtils.getLocalGson().fromJson(response.body!!.string(), UploadAnswer::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    // With no parsed answer, the HTTP status and reason are reported; for example,
                    // an unparseable 502 page gives retCode 502.
                    complete(answer?.code ?: response.code, answer?.message ?: response.message, answer?.data)
                }
            })
        }
        // 0 only means the upload was started; the outcome arrives later through the listener.
        return 0
    }

    fun cancelPublish() {
        cancelled = true
        // A cancelled OkHttp call fails into onFailure, and that report is dropped because
        // cancelled is already true.
        call?.cancel()
    }

    private fun complete(retCode: Int, descMsg: String?, data: UploadAnswer.Data?) {
        main.post {
            // Checked when the post runs on the main thread, so a result queued before
            // cancelPublish is dropped too.
            if (cancelled) return@post
            val result = TXUGCPublishTypeDef.TXPublishResult()
            result.retCode = retCode
            result.descMsg = descMsg
            result.videoId = data?.fileId
            result.videoURL = data?.mediaUrl
            listener?.onPublishComplete(result)
        }
    }

    private inner class ProgressBody(private val file: File, private val type: MediaType) : RequestBody() {
        override fun contentType() = type

        /**
         * Equals the bytes writeTo sends, so the request is sent with a fixed Content-Length.
         */
        override fun contentLength() = file.length()

        override fun writeTo(sink: BufferedSink) {
            val total = file.length()
            var sent = 0L
            file.source().use { source ->
                while (true) {
                    // Reads up to 8192 bytes into the sink's buffer, then flushes. A 20000-byte
                    // file therefore reports 8192, 16384 and then 20000.
                    val read = source.read(sink.buffer, 8192)
                    if (read == -1L) break
                    sink.flush()
                    sent += read
                    // Copied into a val so each posted lambda reports its own count rather than a
                    // later value of sent.
                    val uploaded = sent
                    main.post { if (!cancelled) listener?.onPublishProgress(uploaded, total) }
                }
            }
        }
    }

    companion object {
        /**
         * One client shared by every instance.
         */
        private val client = OkHttpClient()
    }
}
