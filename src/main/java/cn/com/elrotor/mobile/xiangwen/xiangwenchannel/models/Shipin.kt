/*
 * Holds one block of news items with its id and title. All three fields are nullable, so missing
 * keys parse as null.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.models

import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Shipin(
    @Json(name = "data") val data: List<XhnRmtNewsItem>?,
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?
)
