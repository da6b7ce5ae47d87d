package com.evnedor.wxhn.newslist.wenzheng

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent
import com.bumptech.glide.Glide
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel

/**
 * The pages of the swipe video player: one full-screen page a video, with its cover, title and a
 * poster-share button; the page view's tag is its ViewHolder, which the player plays into.
 */
class BenTiktok2Adapter(
    private val videos: ArrayList<VideoViewModel>,
    @Suppress("UNUSED_PARAMETER") isFromNewsList: Boolean
) : PagerAdapter() {

    class ViewHolder(view: View) {
        var position = 0
        val playerContainer: FrameLayout = view.findViewById(R.id.ben_player_container)
        val cover: ImageView = view.findViewById(R.id.ben_cover)
        val title: TextView = view.findViewById(R.id.ben_title)
    }

    override fun getCount(): Int = videos.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(R.layout.ben_tiktok_item, container, false)
        val holder = ViewHolder(view)
        holder.position = position
        view.tag = holder
        val video = videos[position]
        holder.title.text = video.title
        Glide.with(view).load(video.pic).into(holder.cover)
        view.findViewById<View>(R.id.ben_share_poster).setOnClickListener { RxBus.getInstance().post(SharePosterEvent()) }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
