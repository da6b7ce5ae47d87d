/*
 * Moshi-generated model of an item's video: its cover, title, ids, UI type and a list of VideoData
 * renditions. Every field is nullable, so a missing key reads as null.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Video(
    @Json(name = "cover")
    val cover: String?,
    @Json(name = "data")
    val data: List<VideoData>?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "mini_url")
    val miniUrl: String?,
    @Json(name = "vid")
    val vid: String?,
    @Json(name = "video_ui_type")
    val videoUiType: Int?
)
