/*
 * Holds one leader entry read from JSON. Each JSON key maps to one property, and every property is
 * nullable, so a key that is missing or null leaves its property null.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng.api

import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class XhnRmtLeader(
    @Json(name = "related")
    val related: List<XhnRmtNewsItem>?,
    @Json(name = "leader_id")
    val leaderId: Int?,
    @Json(name = "leader_name")
    val leaderName: String?,
    @Json(name = "position")
    val position: String?,
    @Json(name = "picture_url")
    val pictureUrl: String?,
    @Json(name = "show_resume")
    val showResume: Int?,
    @Json(name = "show_news")
    val showNews: Int?,
    @Json(name = "keywords")
    val keywords: String?
)
