/*
 * Holds a banner's news item list and UI type, both nullable, from "data" and "ui_type".
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class XhnRmtBannerData(
    @param:Json(name = "data") val data: List<XhnRmtNewsItem>?,
    @param:Json(name = "ui_type") val uiType: Int?,
)
