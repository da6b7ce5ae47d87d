package cn.com.elrotor.mobile.base.tips

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.com.elrotor.mobile.base.R

/**
 * The loading / empty / error tips of a View-based page: a layer added inside [target] (a frame,
 * such as the refresh layout) over its content, so the page's views keep their places. A tap on
 * the empty or error layer calls [retry].
 */
class ViewTipsHelper(target: ViewGroup, private val retry: Runnable) {
    private val tipsView = TextView(target.context).apply {
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
        setTextColor(Color.DKGRAY)
        visibility = View.GONE
    }

    init {
        target.addView(tipsView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun showLoading() = show(R.string.view_tips_loading, 0, false)

    fun showEmpty(iconRes: Int) = show(R.string.view_tips_empty, iconRes, true)

    fun showError(message: String?) {
        show(R.string.view_tips_error, 0, true)
        if (!message.isNullOrEmpty()) {
            tipsView.append("\n" + message)
        }
    }

    fun hide() {
        tipsView.visibility = View.GONE
    }

    fun setPaddingBottom(bottom: Int) {
        tipsView.setPadding(tipsView.paddingLeft, tipsView.paddingTop, tipsView.paddingRight, bottom)
    }

    private fun show(textRes: Int, iconRes: Int, retryOnTap: Boolean) {
        tipsView.setText(textRes)
        tipsView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
        tipsView.setOnClickListener(if (retryOnTap) View.OnClickListener { showLoading(); retry.run() } else null)
        tipsView.isClickable = true
        tipsView.visibility = View.VISIBLE
        tipsView.bringToFront()
    }
}
