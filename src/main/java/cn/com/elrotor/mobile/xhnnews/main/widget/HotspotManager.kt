package cn.com.elrotor.mobile.xhnnews.main.widget

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong
import com.bumptech.glide.Glide

/**
 * The floating campaign badge of the news tab: it shows the campaign's picture and opens its
 * page when tapped.
 */
class HotspotManager(private val context: Context, private var hotspotView: View?) {

    /** Shows the campaign the app config stored, or hides the badge when there is none. */
    fun refresh() {
        val json = SharedPreferencesTools.getHuodong()
        val huodong = if (TextUtils.isEmpty(json)) null else GsonUtils.fromLocalJson(json, Huodong::class.java)
        if (huodong != null && !TextUtils.isEmpty(huodong.pic)) show(huodong) else hide()
    }

    fun show(huodong: Huodong) {
        val view = hotspotView ?: return
        view.visibility = View.VISIBLE
        if (view is ImageView) {
            Glide.with(context).load(huodong.pic).into(view)
        }
        view.setOnClickListener {
            if (!TextUtils.isEmpty(huodong.url)) {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(huodong.url)))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun hide() {
        hotspotView?.visibility = View.GONE
    }

    fun destroy() {
        hotspotView?.setOnClickListener(null)
        hotspotView = null
    }
}
