package com.evnedor.wxhn.newslist.recommendedVideos

import cn.com.elrotor.network.base.VocBaseResponse
import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsItem
import com.squareup.moshi.Json

/**
 * The media platform's recommended videos: the article itself (on the first page) and a page of
 * videos.
 */
data class RecommendedVideoBeanForXhnRmt(
    @Json(name = "data")
    val data: RecommendedVideoListForXhnRmt?,
) : VocBaseResponse()

data class RecommendedVideoListForXhnRmt(
    @Json(name = "parent")
    val parent: XhnRmtNewsItem?,
    @Json(name = "list")
    val list: List<XhnRmtNewsItem>?,
)
