/*
 * Holds four nullable strings, each tied by @Json to a JSON key; the key picture_url maps to
 * pictureUrl.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import cn.com.elrotor.mobile.common.utils.NotProguard
import com.squareup.moshi.Json

@NotProguard
data class TujiForRmt(
    @Json(name = "id") val id: String?,
    @Json(name = "picture_url") val pictureUrl: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "content") val content: String?,
)
