/*
 * Describes one recommended account: its id, name, avatar, description, focus flag and unread
 * marker. All of these are nullable strings taken straight from the JSON.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class XinHuNanHaoRecommendItem(
    @Json(name = "account_id")
    val account_id: String?,
    @Json(name = "account_name")
    val account_name: String?,
    @Json(name = "avatar")
    val avatar: String?,
    @Json(name = "describe")
    val describe: String?,
    @Json(name = "is_focus")
    val is_focus: String?,
    @Json(name = "unread")
    val unread: String?
)
