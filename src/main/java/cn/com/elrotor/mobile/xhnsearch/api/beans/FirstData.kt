package cn.com.elrotor.mobile.xhnsearch.api.beans

import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A search answer: the matching news and the matching leaders.
 */
@JsonClass(generateAdapter = true)
data class FirstData(
    @Json(name = "news") val news: NewsData?,
    @Json(name = "leader") val leader: List<XhnRmtNewsItem>?,
)
