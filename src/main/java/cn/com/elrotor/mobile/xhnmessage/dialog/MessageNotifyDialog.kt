/*
 * Shows a bottom popup announcing a new comment or complaint reply, fed either by a JSON payload
 * or by explicit values. Creating an instance builds the MessageNotifyView and shows it through
 * XPopup at once, so both companion entry points just construct one and call showAgain.
 */
package cn.com.elrotor.mobile.xhnmessage.dialog

import android.content.Context
import android.text.TextUtils

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import kotlin.jvm.JvmStatic

import org.json.JSONObject

class MessageNotifyDialog(
        context: Context,
        head: String,
        name: String,
        url: String,
        messageTagId: String?,
        isGovComment: Boolean
) {
    private var notifyView: MessageNotifyView = MessageNotifyView(context, head, name, url, messageTagId, isGovComment)
    /**
     * Outside touches and the back key are ignored, so the popup closes only through the view's
     * close button or content click.
     */
    private var popupView: BasePopupView = XPopup.Builder(context).isViewMode(true).hasShadowBg(false)
            .dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(notifyView).show()

    // Calls show() on the already shown popup once more
    private fun showAgain() {
        popupView.show()
    }

    companion object {
        @JvmStatic
        fun showFromJson(context: Context, params: String) {
            try {
                val json = JSONObject(params)
                // getString throws if a key is absent, message_type_id included; the catch below
                // then just prints the trace and no popup appears. Only tag_type_id is optional,
                // and it defaults to an empty tag.
                val url = json.getString("jump_url") ?: ""
                val head = json.getJSONObject("app_param").getString("avatar") ?: ""
                val name = json.getJSONObject("app_param").getString("username") ?: ""
                val isGovComment = "3" == json.getString("message_type_id")
                val tag = if (json.has("tag_type_id")) {
                    json.getString("tag_type_id") ?: ""
                } else {
                    ""
                }
                // Example: a message_type_id of "3" with non-empty url, avatar and username shows
                // a complaint-reply popup; if any one of those three is empty, nothing is shown.
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(head) && !TextUtils.isEmpty(name)) {
                    MessageNotifyDialog(context, head, name, url, tag, isGovComment).showAgain()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun show(
                context: Context,
                head: String,
                name: String,
                url: String,
                messageTagId: String,
                isGovComment: Boolean
        ) {
            MessageNotifyDialog(context, head, name, url, messageTagId, isGovComment).showAgain()
        }
    }
}
