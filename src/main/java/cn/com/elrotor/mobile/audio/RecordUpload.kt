/*
 * Uploads a recorded audio file in two network steps and reports the outcome through
 * RecordUploadCallBack. upload first requests a signature from SignatureApi with the upload type
 * stored in shared preferences, and on success passes the returned key to uploadAudio. uploadAudio
 * publishes the file with TXUGCPublish while a progress dialog is shown on the given activity.
 * onPublishSuccess receives the id and URL from the publish result; onPublishFailed is called when
 * the signature request fails, returns no data or an empty key, or the publish ends with a nonzero
 * code.
 */
package cn.com.elrotor.mobile.audio

import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.tcvideo.api.SignatureApi
import cn.com.elrotor.mobile.tcvideo.api.SignatureBean
import cn.com.elrotor.mobile.tcvideo.common.view.VideoWorkProgressFragment
import cn.com.elrotor.mobile.tcvideo.videoupload.TXUGCPublish
import cn.com.elrotor.mobile.tcvideo.videoupload.TXUGCPublishTypeDef
import com.tencent.rtmp.TXLog

class RecordUpload {

    interface RecordUploadCallBack {
        fun onPublishSuccess(id: String, url: String)
        fun onPublishFailed()
    }

    companion object {
        const val CALLBACK_TAG = "RecordUploadCallBack"
        fun upload(
            activity: AppCompatActivity,
            audioPath: String,
            fileName: String,
            callBack: RecordUploadCallBack
        ) {
            SignatureApi.fetchSignature(
                SharedPreferencesTools.getVideoUploadTypeNow(BaseApplication.INSTANCE),
                object : NetworkObserver<SignatureBean>(null) {
                    // A failed signature fetch shows a toast and is reported to callBack as a
                    // failed upload.
                    override fun onFailure(error: BaseBean) {
                        Log.d(CALLBACK_TAG, "onFailure")
                        MyToast.show("数据错误")
                        callBack.onPublishFailed()
                    }

                    override fun onSuccess(value: SignatureBean) {
                        Log.d(CALLBACK_TAG, "onSuccess")
                        // With no data the upload does not start, and callBack is told it failed.
                        if(value.data !=null) {
                            // The returned key serves as the upload signature for uploadAudio.
                            uploadAudio(activity, value.data.key, audioPath, fileName, callBack)
                        } else {
                            callBack.onPublishFailed()
                        }
                    }
                },
            )
        }

        fun uploadAudio(
            activity: AppCompatActivity,
            signature: String,
            audioPath: String,
            fileName: String,
            callBack: RecordUploadCallBack
        ) {
            // Without a signature no upload is attempted, and callBack is told it failed.
            if (TextUtils.isEmpty(signature)) {
                MyToast.show("上传数据错误")
                callBack.onPublishFailed()
                return
            }
            // A new publisher per upload; its listener is set below, before publishVideo starts
            // the transfer.
            val publish = TXUGCPublish(
                BaseApplication.INSTANCE,
                "customID"
            )
            // 上传中的进度对话框
            val videoWorkProgressFragment = VideoWorkProgressFragment.newInstance("音频上传中...")

            // The stop button cancels the publish and closes the dialog; this handler does not
            // call callBack itself.
            videoWorkProgressFragment.setOnStopClickListener {
                publish.cancelPublish()
                MyToast.show("已取消上传")
                videoWorkProgressFragment.setProgress(0)
                videoWorkProgressFragment.dismiss()
            }
            videoWorkProgressFragment.setProgress(0)
            // Not cancelable, so back presses or outside touches leave it open; only the stop
            // button or the publish result closes it.
            videoWorkProgressFragment.isCancelable = false
            videoWorkProgressFragment.show(activity.supportFragmentManager, "progress_upload")
            publish.setListener(object : TXUGCPublishTypeDef.ITXVideoPublishListener {
                //上传结果回调
                override fun onPublishComplete(result: TXUGCPublishTypeDef.TXPublishResult) {
                    // Skips dismiss when the dialog is no longer attached, for example after the
                    // stop button closed it.
                    if (videoWorkProgressFragment.isAdded) {
                        videoWorkProgressFragment.dismiss()
                    }
                    TXLog.d(
                        "TCVideoPreviewActivity",
                        "onPublishComplete [" + result.retCode + "/" + (if (result.retCode == 0) result.videoURL else result.descMsg) + "]"
                    )
                    // retCode 0 is success; any other code, whose descMsg is logged above, is
                    // reported as a failure.
                    if (result.retCode == 0) {
                        //上传成功
                        val videoId = result.videoId
                        val videoUrl = result.videoURL
                        callBack.onPublishSuccess(videoId, videoUrl)
                    } else {
                        //上传失败
                        callBack.onPublishFailed()
                    }
                    MyToast.show(if (result.retCode == 0) "上传成功" else "上传失败")
                }

                //上传进度回调
                override fun onPublishProgress(uploadBytes: Long, totalBytes: Long) {
                    TXLog.d(
                        "TCVideoPreviewActivity",
                        "onPublishProgress [$uploadBytes/$totalBytes]"
                    )
                    // Percentage from byte counts, e.g. 512000 of 2048000 gives 25.0 and then 25;
                    // with totalBytes 0 the double division gives NaN or Infinity, which toInt
                    // turns into 0 or Int.MAX_VALUE.
                    videoWorkProgressFragment.setProgress((uploadBytes.toDouble() / totalBytes * 100).toInt())
                }
            })
            val param = TXUGCPublishTypeDef.TXPublishParam()
            // signature 为后台请求回来的上传签名
            param.fileName = if (TextUtils.isEmpty(fileName)) "音频" else fileName
            param.signature = signature
            // The audio path goes into the publish parameter's videoPath field.
            param.videoPath = audioPath
            publish.publishVideo(param)
        }
    }
}
