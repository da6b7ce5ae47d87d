/*
 * Moshi-generated model of one rendition of a video: its definition code and label, duration as a
 * float, pixel width and height, size and URL. A missing key reads as null.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoData(
    @Json(name = "definition")
    val definition: String?,
    @Json(name = "definition_text")
    val definitionText: String?,
    @Json(name = "duration")
    val duration: Float?,
    @Json(name = "height")
    val height: Int?,
    @Json(name = "size")
    val size: Int?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "width")
    val width: Int?
)
