package cn.com.elrotor.mobile.common.actionbar

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.elrotor.mobile.common.R

/**
 * A page's top bar (id top_bar): its title, on the bar's background when the model asks for it.
 */
class FragmentHeaderView(context: Context?, viewModel: FragmentHeaderViewModel) : LinearLayout(context) {
    init {
        val topBar = TextView(context).apply {
            id = R.id.top_bar
            gravity = Gravity.CENTER
            text = viewModel.actionBarParams.title
            textSize = 18f
            minHeight = resources.getDimensionPixelSize(R.dimen.top_bar_height)
            if (viewModel.actionBarParams.showTopBarBg && viewModel.actionBarParams.backgroundResId != 0) {
                setBackgroundResource(viewModel.actionBarParams.backgroundResId)
            }
        }
        addView(topBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
