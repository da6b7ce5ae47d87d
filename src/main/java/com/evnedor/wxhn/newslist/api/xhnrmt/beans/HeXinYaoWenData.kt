/*
 * Moshi-generated model of a list of media-platform news items with an image URL and a link; any
 * field may be null.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeXinYaoWenData(
    @Json(name = "data")
    val data: List<XhnRmtNewsItem>?,
    @Json(name = "img_url")
    val imgUrl: String?,
    @Json(name = "url")
    val url: String?
)
