/*
 * Bottom popup that holds a title and body string and fills two text views with them once its
 * layout has been inflated.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.video

import android.content.Context
import android.widget.TextView

import com.evnedor.wxhn.newslist.R
import com.lxj.xpopup.core.BottomPopupView

class BenVideoContentPopupView : BottomPopupView {
    private var title: String = ""
    private var content: String = ""

    constructor(context: Context, title: String, content: String) : super(context) {
        this.title = title
        this.content = content
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ben_video_content_layout
    }

    /**
     * The ids must exist in the layout returned by getImplLayoutId, or the non-null assertions
     * throw.
     */
    override fun onCreate() {
        findViewById<TextView>(R.id.tv_title)!!.setText(title)
        findViewById<TextView>(R.id.tv_content)!!.setText(content)
    }
}
