/*
 * Shows a scrolling list of comments and section headers that a CommentListMvvmModel delivers page
 * by page. onCreateView builds a bare RecyclerView, attaches an adapter over the shared items
 * list, and creates the model with the list kind, the target id and this fragment as its listener.
 * The model reports back through onLoadFinish, which either replaces or extends items and then
 * redraws. Scrolling down to the bottom asks the model for the next page, and destroying the view
 * cancels the model.
 */
package cn.com.elrotor.mobile.common.commonview.comment.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult
import cn.com.elrotor.mobile.common.commonview.comment.view.Comment
import cn.com.elrotor.mobile.common.commonview.titlelableview.TitleLabelViewModel

/**
 * A comment list (kind "what" and target "id" from the arguments, kind 0 by default), loaded by
 * CommentListMvvmModel page after page as the list is scrolled to its end.
 */
open class CommentFragment : Fragment(), IBaseModelListener<List<BaseViewModel>> {
    /**
     * The adapter holds this same list by reference, so onLoadFinish changes it in place and the
     * adapter sees each change.
     */
    private val items = ArrayList<BaseViewModel>()
    private val adapter = CommentAdapter(items)
    private var model: CommentListMvvmModel? = null

    /**
     * Subclasses override this and targetId to choose the list. Without arguments, or without a
     * "what" entry, the kind is 0.
     */
    protected open fun commentListType(): Int = arguments?.getInt("what", 0) ?: 0

    protected open fun targetId(): String? = arguments?.getString("id")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                // Only a downward scroll that leaves the list unable to scroll any further down
                // asks for the next page.
                if (dy > 0 && !view.canScrollVertically(1)) model?.loadNextPage()
            }
        })
        // The model gets this fragment as its listener, so its results arrive in onLoadFinish and
        // onLoadFail. A new model is built each time the view is recreated.
        model = CommentListMvvmModel(this, true, commentListType(), targetId(), false, null)
        return recyclerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the model when the view goes away; onCreateView builds a fresh one if the view
        // comes back.
        model?.cancel()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<BaseViewModel>?, vararg pageResult: PagingResult) {
        // The list is cleared unless a paging result says this is not the first page. With no
        // paging result at all, the load counts as a first page and replaces everything.
        if (pageResult.firstOrNull()?.isFirstPage != false) items.clear()
        data?.let { items.addAll(it) }
        adapter.notifyDataSetChanged()
    }

    /**
     * A failed load leaves the items already shown unchanged.
     */
    override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult) {
    }

    /** A header row shows its title, a comment row its writer and text. */
    private class CommentAdapter(private val items: List<BaseViewModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 16, 24, 16) }) {}

        /**
         * Each row is a plain TextView. Headers show their title, and comments show "name：text"
         * with a full-width colon. Any other item type shows an empty row.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = when (val item = items[position]) {
                is TitleLabelViewModel -> item.title
                is Comment -> "${item.UserName}：${item.Content}"
                else -> ""
            }
        }
    }
}
