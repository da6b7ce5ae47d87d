/*
 * Fills a witness grid from a list of WitnessViewModel items. Each cell inflates
 * item_witness_personal, shows the item's title and loads its iconUrl into the cover through
 * Glide. A tap passes the cell's current adapter position to IVideoClicked. setItems swaps in a
 * whole new list and redraws every cell.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.witness.home.IVideoClicked
import com.bumptech.glide.Glide
import com.evnedor.wxhn.newslist.basenewslist.views.witnessview.WitnessViewModel

/**
 * The cells of a witness grid: cover and title; a tap reports the cell's index.
 */
class WitnessPersonalRvAdapter(private var items: MutableList<BaseViewModel>, private val clicked: IVideoClicked) :
    RecyclerView.Adapter<WitnessPersonalRvAdapter.Holder>() {

    /**
     * Looks up the cover and title views once per cell, so binding does not search the view tree
     * again.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.witness_cover)
        val title: TextView = view.findViewById(R.id.witness_title)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: MutableList<BaseViewModel>?) {
        // Keeps the caller's list by reference, not a copy; null gives an empty grid.
        items = newItems ?: ArrayList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_witness_personal, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Any other BaseViewModel type here throws ClassCastException.
        val witness = items[position] as WitnessViewModel
        holder.title.text = witness.title
        Glide.with(holder.itemView).load(witness.iconUrl).into(holder.cover)
        // The position is read when the tap happens, so it stays right after items move; a cell
        // already removed reports NO_POSITION (-1).
        holder.itemView.setOnClickListener { clicked.onVideoClicked(holder.bindingAdapterPosition) }
    }
}
