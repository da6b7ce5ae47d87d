/*
 * Shows a bottom popup with a title and body text, built fresh for each call.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.video

import android.annotation.SuppressLint
import android.content.Context

import com.lxj.xpopup.XPopup

@SuppressLint("ValidFragment")
class BenVideoContentDialog {
    companion object {
        fun show(context: Context, title: String, content: String) {
            // Destroying on dismiss and disabling drag mean each call gets a new, non-draggable
            // popup instance.
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .asCustom(
                    BenVideoContentPopupView(context, title, content)
                )
                .show()

        }
    }
}
