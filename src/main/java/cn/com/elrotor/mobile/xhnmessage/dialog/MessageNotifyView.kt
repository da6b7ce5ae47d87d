/*
 * Lays out the notification popup: onCreate fills in the name, avatar and label from the
 * constructor values, and the two click handlers either dismiss it or open the web route first.
 * Views are looked up through a map cache keyed by resource id, which clearViews empties.
 */
package cn.com.elrotor.mobile.xhnmessage.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView

import cn.com.elrotor.mobile.base.widget.VocTextView
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnmessage.R

import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class MessageNotifyView(
        context: Context,
        private var head: String,
        private var name: String,
        private var url: String,
        messageTagId: String?,
        isGovComment: Boolean,
) : BottomPopupView(context) {
    /**
     * A null tag from the constructor is stored as an empty string, so the route always receives a
     * non-null value.
     */
    private var messageTagId = ""
    private var govComment = false
    val views = mutableMapOf<Int, View>()

    init {
        this.messageTagId = messageTagId ?: ""
        govComment = isGovComment
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onContentClick(view: View) {
        // The web route receives the jump url and the tag under the keys "url" and "messageTagId".
        // dismiss() runs only after the route call.
        ARouter.getInstance().build("/social_sdk_library/web")
                .withString("url", url)
                .withString("messageTagId", messageTagId)
                .navigation()
        dismiss()
    }

    override fun onCreate() {
        (findCachedView(R.id.tvName) as VocTextView).setText(name)
        CommonTools.loadImage(context, head, findCachedView(R.id.ivHead) as ImageView,
                R.drawable.icon_witness_head, R.drawable.icon_witness_head)
        // A complaint reply gets the reply-to-your-complaint label; every other message gets the
        // commented-on-you label.
        if (govComment) {
            (findCachedView(R.id.tvTag) as VocTextView).setText("回复了你的投诉")
        } else {
            (findCachedView(R.id.tvTag) as VocTextView).setText("评论了你")
        }
        (findCachedView(R.id.ivClose) as ImageView).setOnClickListener { onCloseClick(it) }
        (findCachedView(R.id.contentView) as CardView).setOnClickListener { onContentClick(it) }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.item_popup_msg
    }

    /**
     * Emptying the cache makes the next lookups call findViewById again.
     */
    fun clearViews() {
        views.clear()
    }

    fun findCachedView(resId: Int): View? {
        var view = views[resId]
        // Only views that are found get cached, so a missing id is searched again on every call
        // and null is returned.
        if (view == null) {
            view = findViewById<View>(resId)
            if (view != null) {
                views[resId] = view
            }
        }
        return view
    }
}
