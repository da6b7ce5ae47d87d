/*
 * Holds a block of news items with its id, title and picture link, each read from the JSON key
 * named in its @Json annotation. All four are nullable, so absent keys become null.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.models

import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Toutiao(
    @Json(name = "data") val data: List<XhnRmtNewsItem>?,
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "picture_url") val pictureUrl: String?
)
