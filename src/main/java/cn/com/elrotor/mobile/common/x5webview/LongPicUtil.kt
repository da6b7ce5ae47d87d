package cn.com.elrotor.mobile.common.x5webview

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import cn.com.elrotor.mobile.common.R

/**
 * Long pictures and posters made from views.
 */
object LongPicUtil {
    /** An empty share poster: title (tv_title), time (tv_time), QR code (im_qrcode) and its caption (tv_qrcode). */
    @JvmStatic
    fun createPosterView(activity: Activity): View =
        LayoutInflater.from(activity).inflate(R.layout.share_poster_view, null, false)
}
