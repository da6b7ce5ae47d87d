/*
 * Puts one full-size white TextView, hidden at first, into target and reuses it for every tip,
 * changing only its text, top icon and tap action. Each show brings it to the front, so the tip
 * also covers views added to target later.
 */
package cn.com.elrotor.mobile.base.tips

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.com.elrotor.mobile.base.R

/**
 * The loading / empty / error / sign-in tips of a View-based page: a layer laid over [target]'s
 * content. Tapping the error layer calls [retry], the empty layer [emptyRetry], the sign-in layer
 * [toLoginListener].
 */
class ViewTipsHelper @JvmOverloads constructor(
    target: ViewGroup,
    private val retry: Runnable,
    private val emptyRetry: Runnable = retry,
    private val toLoginListener: DefaultTipsHelper.ToLoginListener? = null
) {
    private val tipsView = TextView(target.context).apply {
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
        setTextColor(Color.DKGRAY)
        visibility = View.GONE
    }

    init {
        target.addView(tipsView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * A null tap action replaces the previous listener, so a tap on loading does nothing.
     */
    fun showLoading() = show(R.string.default_tips_loading, 0, null)

    fun showEmpty(iconRes: Int) = show(R.string.default_tips_empty, iconRes) { showLoading(); emptyRetry.run() }

    fun showError(message: String?) {
        show(R.string.default_tips_error, 0) { showLoading(); retry.run() }
        if (!message.isNullOrEmpty()) {
            // The message goes on a new line below the stock error text; a null or empty message
            // adds nothing.
            tipsView.append("\n" + message)
        }
    }

    fun showNoLogin() = show(R.string.default_tips_no_login, 0) { toLoginListener?.toLogin() }

    fun hide() {
        tipsView.visibility = View.GONE
    }

    fun setPaddingBottom(bottom: Int) {
        tipsView.setPadding(tipsView.paddingLeft, tipsView.paddingTop, tipsView.paddingRight, bottom)
    }

    private fun show(textRes: Int, iconRes: Int, onTap: (() -> Unit)?) {
        tipsView.setText(textRes)
        tipsView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
        tipsView.setOnClickListener(onTap?.let { View.OnClickListener { _ -> it() } })
        // Clickable even with no tap action, so touches stop at the tip and don't reach the
        // content beneath.
        tipsView.isClickable = true
        tipsView.visibility = View.VISIBLE
        tipsView.bringToFront()
    }
}
