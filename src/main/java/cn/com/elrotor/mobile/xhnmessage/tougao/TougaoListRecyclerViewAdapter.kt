/*
 * Shows submission messages in rows built in code. Each row is a vertical LinearLayout with 12dp
 * padding holding title, content and time TextViews. setItems copies the given list, so the
 * caller's later changes appear only after the next setItems. Every item must be a
 * TougaoViewModel.
 */
package cn.com.elrotor.mobile.xhnmessage.tougao

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.xhnmessage.tougao.itemview.TougaoViewModel

/**
 * The submission messages: title, text and time of each.
 */
class TougaoListRecyclerViewAdapter : RecyclerView.Adapter<TougaoListRecyclerViewAdapter.Holder>() {
    /**
     * The adapter's own copy, filled only by setItems.
     */
    private val items = ArrayList<BaseViewModel>()

    class Holder(val row: LinearLayout) : RecyclerView.ViewHolder(row) {
        // Added in order, so the title sits above the content, which sits above the time.
        val title = TextView(row.context).also { row.addView(it) }
        val content = TextView(row.context).also { row.addView(it) }
        val time = TextView(row.context).also { row.addView(it) }
    }

    fun setItems(items: List<BaseViewModel>?) {
        // A null list clears every row.
        this.items.clear()
        items?.let { this.items.addAll(it) }
        // Redraws every row, whatever changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            // 12dp in pixels, truncated: density 2.0 gives 24, density 1.5 gives 18.
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            // Rows fill the list's width and wrap their text's height.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return Holder(row)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Any other BaseViewModel type here throws ClassCastException.
        val item = items[position] as TougaoViewModel
        holder.title.text = item.title
        holder.content.text = item.messageContent
        // Shown as stored, with no date formatting here.
        holder.time.text = item.createTime
    }

    override fun getItemCount(): Int = items.size
}
