/*
 * Checks data-binding layouts and an item view. It inflates a list card row and a banner video
 * view through DataBindingUtil and checks what they bind. It also rebinds a
 * JingXuanVerticalViewItemView from a video to an article to see whether the duration badge is
 * hidden again.
 */
package com.evnedor.wxhn.newslist

import android.text.SpannableStringBuilder
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.mobile.base.customview.NewsType
import cn.com.elrotor.mobile.common.beans.VideoPackage
import com.evnedor.wxhn.newslist.basenewslist.views.jingxuan.JingXuanViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.jingxuanvertical.JingXuanVerticalViewItemView
import com.evnedor.wxhn.newslist.basenewslist.views.listcard.ListcardItemViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.databinding.CardlistRecyclerviewitemBinding
import com.evnedor.wxhn.newslist.databinding.VocVideoViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The list-card row and banner video layouts inflate through the app's binder mappers. */
@RunWith(RobolectricTestRunner::class)
class VideoAndCardBindingsTest {
    /**
     * Inflates with no parent and without attaching, and the caller picks the binding type T.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate(LayoutInflater.from(ApplicationProvider.getApplicationContext()), layout, null, false)

    @Test
    fun listCardRowShowsItsContent() {
        val binding = inflate<CardlistRecyclerviewitemBinding>(R.layout.cardlist_recyclerviewitem)
        // Bindings are pending until executePendingBindings runs, which applies them at once.
        binding.viewModel = ListcardItemViewModel().apply { content = SpannableStringBuilder("08:00 早间要闻") }
        binding.executePendingBindings()
        // The row's content is read from the second child of the root.
        assertEquals("08:00 早间要闻", ((binding.root as ViewGroup).getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun aJingxuanVerticalItemReboundFromAVideoToAnArticleShowsNoDuration() {
        val item = JingXuanVerticalViewItemView(ApplicationProvider.getApplicationContext())
        val video = VideoViewModel().apply { videoPackage = VideoPackage().apply { video = VideoPackage.Video().apply { duration = 62f } } }
        // Binding an item that has a video with a duration shows the duration layout.
        item.setData(JingXuanViewModel.JingXuanItemViewModel("视频", "/p.png", "1", null, false, 0, NewsType.NORMAL_NEWS, video))
        assertEquals(View.VISIBLE, item.dataBinding.durationLayout.visibility)
        // Rebinding the same view with no video has to hide the duration layout again, so a reused
        // view does not keep the old badge.
        item.setData(JingXuanViewModel.JingXuanItemViewModel("文章", "/p.png", "2", null, false, 0, NewsType.NORMAL_NEWS, null))
        assertEquals(View.GONE, item.dataBinding.durationLayout.visibility)
    }

    @Test
    fun bannerVideoViewBindsItsViews() {
        val binding = inflate<VocVideoViewBinding>(R.layout.voc_video_view)
        // The generated bannerView field must be the same view that findViewById returns from the
        // root.
        assertSame(binding.bannerView, binding.root.findViewById(R.id.banner_view))
        // getBinding on the root returns the binding that was created by inflating it.
        assertSame(binding, DataBindingUtil.getBinding<VocVideoViewBinding>(binding.root))
    }
}
