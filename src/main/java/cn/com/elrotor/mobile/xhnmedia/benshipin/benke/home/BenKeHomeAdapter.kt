/*
 * Shows a feed of recommendation blocks and video items in a RecyclerView, choosing a view type
 * from each item's runtime class. getItemViewType maps each item to a constant, onCreateViewHolder
 * builds the matching view, and onBindViewHolder passes the item to the holder's bind. When the
 * adapter is attached to a grid, a span lookup uses isRecAt so recommendation items fill a whole
 * row and videos take one cell. setItems replaces the list and redraws; updateItems replaces it
 * without notifying, so any redraw is left to the caller.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder
import cn.com.elrotor.mobile.common.router.newslist.NewsListAdapter
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeRec
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.view.BenKeRecView
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewBen
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel

class BenKeHomeAdapter : RecyclerView.Adapter<BaseViewHolder>(), NewsListAdapter {
    /**
     * Starts as an empty list rather than null, so getItemCount returns 0 before any data arrives.
     */
    private var items: List<BaseViewModel>? = ArrayList<BaseViewModel>()

    override fun getItemCount(): Int = items?.size ?: 0

    companion object {
        private const val VIEW_TYPE_REC = 1 //推荐
        private const val VIEW_TYPE_VIDEO = 2 //视频
    }

    override fun getItemViewType(position: Int): Int {
        // Items of any other class get -1, which onCreateViewHolder does not match, so they fall
        // through to a holder with a null view.
        return when (items!![position]) {
            is BenKeRec -> {
                VIEW_TYPE_REC
            }
            is VideoViewModel -> {
                VIEW_TYPE_VIDEO
            }
            else -> {
                -1
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // 推荐项占满整行
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With the fragment's two-column grid, a recommendation at position 0 gets a
                    // span of 2 and each video gets 1, so videos sit two per row below it.
                    return if (isRecAt(position)) layoutManager.spanCount else 1
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setItems(mItems: MutableList<out BaseViewModel>?) {
        // A null list is ignored, and the items already shown stay on screen.
        if (mItems != null) {
            this.items = mItems
            notifyDataSetChanged()
        }
    }

    fun getItems(): List<BaseViewModel>? {
        return this.items
    }

    fun isRecAt(position: Int): Boolean {
        // The bounds check makes the span lookup return false instead of throwing for a position
        // past the end of the list.
        return if (items != null && position < items!!.size) {
            items!![position] is BenKeRec
        } else {
            false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        when (viewType) {
            VIEW_TYPE_REC -> {
                return BaseViewHolder(BenKeRecView(parent.context))
            }
            VIEW_TYPE_VIDEO -> {
                return BaseViewHolder(VideoViewBen(parent.context, false))
            }
        }
        // This is the fallback for the -1 view type.
        return BaseViewHolder(null)
    }

    fun updateItems(newItems: MutableList<out BaseViewModel>?) {
        items = newItems

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Out-of-range positions are skipped, so the holder keeps whatever it last showed.
        if (items != null && position < items!!.size) {
            holder.bind(items!![position])
        }
    }

}
