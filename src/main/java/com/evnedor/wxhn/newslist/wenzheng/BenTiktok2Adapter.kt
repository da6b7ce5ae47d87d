/*
 * A pager adapter over a fixed list of VideoViewModels. instantiateItem inflates a page, creates
 * its ViewHolder, stores that holder as the view's tag, fills the title, thumbnail and full-text
 * link, and wires the buttons. destroyItem removes the page again. The ViewHolder also serves as
 * the model listener for the models created with it, and only like results change the page.
 */
package com.evnedor.wxhn.newslist.wenzheng

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent
import com.bumptech.glide.Glide
import com.evnedor.wxhn.newslist.basenewslist.views.video.BenVideoContentDialog
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.video.hits.VideoHitsModel
import com.evnedor.wxhn.newslist.basenewslist.views.video.zan.VideoZanModel
import com.evnedor.wxhn.newslist.databinding.BenVideoDetailViewV2Binding

/**
 * The pages of the swipe video player: one video page a video, with its VideoViewModel bound; the
 * page view's tag is its ViewHolder, which the player plays into. A like tap sends the video's like
 * and shows it liked when the server answers; 全文 opens the whole text; share shares the poster.
 */
class BenTiktok2Adapter(
    private val videos: ArrayList<VideoViewModel>,
    @Suppress("UNUSED_PARAMETER") isFromNewsList: Boolean
) : PagerAdapter() {

    /**
     * Results from models other than VideoZanModel, such as the hits model, are ignored.
     */
    class ViewHolder(val binding: BenVideoDetailViewV2Binding) : IBaseModelListener<BaseBean> {
        var position = 0
        /**
         * The cast needs the layout's root to be a FrameLayout; any other root throws when the
         * holder is built.
         */
        val playerContainer: FrameLayout = binding.root as FrameLayout
        /** Counts a play of the page's video. */
        val hits = VideoHitsModel(this)

        override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: BaseBean?, vararg pageResult: PagingResult) {
            // The button shows liked only after the server confirms; a tap alone does not change
            // it.
            if (model is VideoZanModel) binding.zanButton.setLiked(true)
        }

        override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult) {
            // A failed like shows the error bean's message as a toast.
            if (model is VideoZanModel) MyToast.show(errorBean?.message)
        }
    }

    /**
     * The count follows the list, so changing that list needs the usual PagerAdapter notify call.
     */
    override fun getCount(): Int = videos.size

    /**
     * instantiateItem returns the page view itself as the key object, so identity is the match.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = BenVideoDetailViewV2Binding.inflate(LayoutInflater.from(container.context), container, false)
        val holder = ViewHolder(binding)
        // The position is recorded once, when the page is created.
        holder.position = position
        val view = binding.root
        view.tag = holder
        val video = videos[position]
        binding.viewModel = video
        // The bindings run now, so the direct settings below are applied after them.
        binding.executePendingBindings()
        binding.titleText.text = video.title
        Glide.with(view).load(video.pic).into(binding.ivThumb)
        // The full-text link is hidden when the video has no abstract.
        binding.checkAllText.visibility = if (video.absContent.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.checkAllText.setOnClickListener { BenVideoContentDialog.show(view.context, video.title ?: "", video.absContent) }
        // Each tap creates a new VideoZanModel with this holder as its listener, so repeated taps
        // send the like again.
        binding.zanButton.setOnClickListener { VideoZanModel(holder).setNewsId(video.news_id) }
        // The share event carries no video data.
        binding.btnShare.setOnClickListener { RxBus.getInstance().post(SharePosterEvent()) }
        // The page must be added to the container before it is returned.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // This removes the view that instantiateItem returned as the key.
        container.removeView(`object` as View)
    }
}
