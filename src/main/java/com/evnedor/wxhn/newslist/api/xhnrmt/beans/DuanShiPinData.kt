package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.Json

/**
 * One short video of the short-video module.
 */
data class DuanShiPinData(
    @Json(name = "tid")
    val tid: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "video")
    val video: Video?
)
