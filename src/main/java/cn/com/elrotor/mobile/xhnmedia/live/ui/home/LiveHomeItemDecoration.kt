package cn.com.elrotor.mobile.xhnmedia.live.ui.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.xhnmedia.R

/**
 * Spacing of the live hub's grid: the full-width blocks at the top (the header count) get none;
 * the past lives below get a gap around them, half a gap between the two columns.
 */
class LiveHomeItemDecoration : RecyclerView.ItemDecoration() {
    private var headerCount = 0

    fun setHeaderCount(count: Int) {
        headerCount = count
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < headerCount) {
            return
        }
        val space = view.resources.getDimensionPixelSize(R.dimen.media_grid_space)
        val left = (position - headerCount) % 2 == 0
        outRect.set(if (left) space else space / 2, space / 2, if (left) space / 2 else space, space / 2)
    }
}
