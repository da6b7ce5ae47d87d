/*
 * Reads the campaign JSON saved through SharedPreferencesTools and records its id under SHOWN_KEY.
 * It then shows the campaign in an AlertDialog with its picture, and the positive button opens the
 * campaign url with ACTION_VIEW. The id is written before the dialog appears, so the campaign
 * counts as shown even if the dialog is dismissed at once.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong
import cn.com.elrotor.mobile.xhnnews.R
import com.bumptech.glide.Glide

/**
 * The campaign popup of the home screen: the campaign the app config stored, shown once per
 * campaign; "查看" opens its page.
 */
class HuodongPopWindow {
    companion object {
        private const val SHOWN_KEY = "huodong_popup_shown_id"

        /** Shows the stored campaign unless there is none or it was shown before; true when shown. */
        fun show(context: Context): Boolean {
            val json = SharedPreferencesTools.getHuodong()
            val huodong = if (TextUtils.isEmpty(json)) null else GsonUtils.fromLocalJson(json, Huodong::class.java)
            // A campaign without an id never shows. Only the last shown id is kept, so after
            // campaign A and then B, a stored A shows once more.
            if (huodong == null || TextUtils.isEmpty(huodong.id)
                || huodong.id == SharedPreferencesTools.getCommonDataString(SHOWN_KEY, null)) {
                return false
            }
            SharedPreferencesTools.setCommonDataString(SHOWN_KEY, huodong.id)
            // adjustViewBounds keeps the picture's aspect ratio inside the dialog.
            val image = ImageView(context).apply { adjustViewBounds = true }
            // Without a picture the dialog still appears, with an empty image under the title.
            if (!TextUtils.isEmpty(huodong.pic)) {
                Glide.with(context).load(huodong.pic).into(image)
            }
            AlertDialog.Builder(context)
                .setTitle(huodong.title)
                .setView(image)
                .setPositiveButton(R.string.huodong_open) { _, _ ->
                    if (!TextUtils.isEmpty(huodong.url)) {
                        // If no installed app can open the url, only the stack trace is printed.
                        try {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(huodong.url)))
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
                .setNegativeButton(R.string.huodong_close, null)
                .show()
            return true
        }
    }
}
