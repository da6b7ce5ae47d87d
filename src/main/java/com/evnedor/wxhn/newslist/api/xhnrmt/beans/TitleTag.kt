/*
 * Holds a title tag's name, font color and a list of background color strings, all nullable.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TitleTag(
        @Json(name = "tag_background_color")
        val tagBackgroundColor: List<String?>?,
        @Json(name = "tag_font_color")
        val tagFontColor: String?,
        @Json(name = "tag_name")
        val tagName: String?
)
