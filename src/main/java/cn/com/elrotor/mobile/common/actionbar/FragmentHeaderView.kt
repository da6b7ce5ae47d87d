/*
 * Builds a page header in code from a FragmentHeaderViewModel that is read once at construction,
 * so later model changes don't reach it. It stacks a centred title bar, an optional row holding
 * the tab strip and the subscription button, and an optional one-pixel bottom line. The tab strip
 * and button are made even when the row isn't shown, so callers can always reach them.
 */
package cn.com.elrotor.mobile.common.actionbar

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.elrotor.mobile.common.R

/**
 * A page's top bar (id top_bar): its title, on the bar's background when the model asks for it;
 * below it, when the model asks, the tab strip of the page's columns and the subscription button
 * (id btn_dingyue).
 */
class FragmentHeaderView(context: Context?, viewModel: FragmentHeaderViewModel) : LinearLayout(context) {
    /**
     * context!! throws on a null context before anything else is built.
     */
    val tablayout: TabStripView = TabStripView(context!!)
    val btnDingyue: TextView = TextView(context).apply {
        id = R.id.btn_dingyue
        setText(R.string.dingyue_button)
        gravity = Gravity.CENTER
        setPadding(24, 0, 24, 0)
    }

    init {
        orientation = VERTICAL
        val topBar = TextView(context).apply {
            id = R.id.top_bar
            gravity = Gravity.CENTER
            text = viewModel.actionBarParams.title
            textSize = 18f
            minHeight = resources.getDimensionPixelSize(R.dimen.top_bar_height)
            // A zero resource id means no background, so the bar has none even when showTopBarBg
            // is set.
            if (viewModel.actionBarParams.showTopBarBg && viewModel.actionBarParams.backgroundResId != 0) {
                setBackgroundResource(viewModel.actionBarParams.backgroundResId)
            }
            // The title bar and the tab row never show together: with tabs on, the bar hides even
            // when showActionBar is true.
            visibility = if (viewModel.showActionBar && !viewModel.showTabLayout) View.VISIBLE else View.GONE
        }
        addView(topBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        if (viewModel.showTabLayout) {
            val row = LinearLayout(context).apply {
                orientation = HORIZONTAL
                minimumHeight = resources.getDimensionPixelSize(R.dimen.top_bar_height)
            }
            row.addView(tablayout, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            row.addView(btnDingyue, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        if (viewModel.showBottomLine) {
            addView(View(context).apply { setBackgroundColor(Color.LTGRAY) }, LayoutParams(LayoutParams.MATCH_PARENT, 1))
        }
    }
}
