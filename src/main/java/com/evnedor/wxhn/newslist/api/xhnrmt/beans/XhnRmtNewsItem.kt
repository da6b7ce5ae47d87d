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
    val live: Live?,
    /** The kind of entry, coded as the cloud lists code it (NewsListConverterUtil). */
    @Json(name = "news_type")
    val newsType: Int? = null,
    @Json(name = "images")
    val images: List<String>? = null,
    /** In seconds. */
    @Json(name = "publish_time")
    val publishTime: Long? = null,
    @Json(name = "source")
    val source: String? = null,
    @Json(name = "comment_count")
    val commentCount: Int? = null
)
