/*
 * Holds one page of news items with its version, time and paging counts; every field is nullable,
 * so a key the JSON lacks reads as null.
 */
package cn.com.elrotor.mobile.xhnsearch.api.beans

import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsData(
    @Json(name = "data") val data: List<XhnRmtNewsItem>?, // 资讯条目
    @Json(name = "list_version") val listVersion: Long?,
    @Json(name = "rtime") val rtime: Int?,
    @Json(name = "total") val total: Int?,
    @Json(name = "totalpages") val totalpages: Int?,
)
