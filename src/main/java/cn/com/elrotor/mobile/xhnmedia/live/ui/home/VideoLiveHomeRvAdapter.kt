/*
 * Feeds the live hub's grid from a flat list of view models. getItemViewType picks a view type
 * from each item's class. onCreateViewHolder builds either a full-width BlockView with a fixed
 * title or a LiveItemView for a single past live. The span lookup installed in
 * onAttachedToRecyclerView gives one column to past lives and the full width to everything else.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.customview.IView
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.live.bean.LiveItem
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveViewModel
import cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeViewModel
import cn.com.elrotor.mobile.xhnmedia.live.views.review.LiveReviewHeadModel
import com.bumptech.glide.Glide

/**
 * The live hub's grid: the coming-lives block, the lives-now block and the reviews head across
 * the whole width, then the past lives two a row.
 */
class VideoLiveHomeRvAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    private var items: List<BaseViewModel> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<BaseViewModel>?) {
        // A null list shows an empty grid, and every change redraws all rows.
        items = newItems ?: ArrayList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Any item that is not one of the three block models counts as a past live, so it must be a
     * LiveItem for LiveItemView to bind it.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is LiveNoticeViewModel -> TYPE_NOTICE
        is LiveViewModel -> TYPE_LIVE
        is LiveReviewHeadModel -> TYPE_REVIEW_HEAD
        else -> TYPE_REVIEW
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Installed only if a GridLayoutManager is already set when the adapter attaches. With
            // spanCount 2, a block takes span 2 and fills its row, while past lives take span 1
            // and sit two to a row.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) =
                    if (getItemViewType(position) == TYPE_REVIEW) 1 else layoutManager.spanCount
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(
        when (viewType) {
            TYPE_NOTICE -> BlockView(parent.context, R.string.live_notice)
            TYPE_LIVE -> BlockView(parent.context, R.string.live_now)
            TYPE_REVIEW_HEAD -> BlockView(parent.context, R.string.live_review)
            else -> LiveItemView(parent.context)
        }
    )

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /** A block's title and the titles of its lives (none for the reviews head). */
    private class BlockView(context: Context, titleRes: Int) : LinearLayout(context), IView<BaseViewModel> {
        private val title = TextView(context).apply { setText(titleRes) }

        init {
            orientation = VERTICAL
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }

        override fun setData(data: BaseViewModel) {
            // Holders are reused, so the old lines are removed before adding lines again. The same
            // title view is re-added, and a reviews head adds only that title.
            removeAllViews()
            addView(title)
            val lives = when (data) {
                is LiveNoticeViewModel -> data.dataList
                is LiveViewModel -> data.dataList
                else -> emptyList()
            }
            lives.forEach { live -> addView(TextView(context).apply { text = live.title }) }
        }
    }

    /** A past live: cover and title. */
    private class LiveItemView(context: Context) : LinearLayout(context), IView<LiveItem> {
        private val cover = ImageView(context)
        private val title = TextView(context)

        init {
            orientation = VERTICAL
            // The cover fills the width at the fixed height of dimension x200, with the title
            // below it.
            addView(cover, LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.x200)))
            addView(title)
        }

        override fun setData(data: LiveItem) {
            title.text = data.title
            // Glide ties the cover request to this view's lifecycle.
            Glide.with(this).load(data.pic).into(cover)
        }
    }

    companion object {
        private const val TYPE_NOTICE = 1
        private const val TYPE_LIVE = 2
        private const val TYPE_REVIEW_HEAD = 3
        private const val TYPE_REVIEW = 4
    }
}
