package com.evnedor.wxhn.newslist.basenewslist

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.customview.IView
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder
import cn.com.elrotor.mobile.common.router.newslist.NewsListAdapter
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewBen
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel

/**
 * A news list: each item view model shown by its item view (a video by VideoViewBen, an entry of
 * another kind by its title).
 */
open class BaseNewsListRecyclerViewAdapter(@JvmField var items: List<BaseViewModel>) : RecyclerView.Adapter<BaseViewHolder>(), NewsListAdapter {

    @SuppressLint("NotifyDataSetChanged")
    override fun setItems(mItems: MutableList<out BaseViewModel>?) {
        items = mItems ?: ArrayList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position] is VideoViewModel) VIEW_TYPE_VIDEO else VIEW_TYPE_TITLE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(if (viewType == VIEW_TYPE_VIDEO) VideoViewBen(parent.context, false) else TitleView(parent))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    private class TitleView(parent: ViewGroup) : TextView(parent.context), IView<BaseViewModel> {
        override fun setData(data: BaseViewModel) {
            text = data.router?.title
        }
    }

    companion object {
        private const val VIEW_TYPE_TITLE = 0
        private const val VIEW_TYPE_VIDEO = 1
    }
}
