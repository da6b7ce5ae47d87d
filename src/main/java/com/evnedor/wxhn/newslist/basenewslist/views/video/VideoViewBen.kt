package com.evnedor.wxhn.newslist.basenewslist.views.video

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.com.elrotor.mobile.base.customview.IView
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.evnedor.wxhn.newslist.R

/**
 * A short-video cell: cover and title. A tap opens the swipe player at this video, which pages in
 * more from the list the video came from (benType).
 */
@SuppressLint("ViewConstructor")
class VideoViewBen(context: Context, @Suppress("UNUSED_PARAMETER") autoPlay: Boolean) : FrameLayout(context), IView<VideoViewModel> {
    private lateinit var viewModel: VideoViewModel

    init {
        LayoutInflater.from(context).inflate(R.layout.video_view_ben, this, true)
        setOnClickListener { openPlayer() }
    }

    override fun setData(data: VideoViewModel) {
        viewModel = data
        findViewById<TextView>(R.id.video_title).text = data.title
        Glide.with(this).load(data.pic).into(findViewById<ImageView>(R.id.video_cover))
    }

    private fun openPlayer() {
        val params = BenVideoDetailParams().apply {
            videoId = viewModel.news_id
            videoList = listOf(viewModel)
            isFromeBenKeHome = viewModel.benType == 4
            isFromPersonal = viewModel.benType == 3
            isFromNewsList = viewModel.benType == 0
            classId = viewModel.router?.classId
        }
        ARouter.getInstance().build("/video/ben/detail")
            .withString("benVideoParams", GsonUtils.toJsonWithExclude(params))
            .navigation(context)
    }
}
