package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.Json

/**
 * One news entry of the media platform's lists.
 */
data class XhnRmtNewsItem(
    @Json(name = "tid")
    val tid: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "image_url")
    val imageUrl: String?,
    @Json(name = "title_tag")
    val titleTag: TitleTag?,
    @Json(name = "video")
    val video: Video?,
    @Json(name = "live")
    val live: Live?
)
