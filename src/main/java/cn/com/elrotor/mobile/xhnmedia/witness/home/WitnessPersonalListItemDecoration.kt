package cn.com.elrotor.mobile.xhnmedia.witness.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of [spacePx] between the cells of a grid of [spanCount] columns.
 */
class WitnessPersonalListItemDecoration(private val spacePx: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val column = parent.getChildAdapterPosition(view) % spanCount
        outRect.left = spacePx * column / spanCount
        outRect.right = spacePx - spacePx * (column + 1) / spanCount
        outRect.bottom = spacePx
    }
}
