/*
 * Holds one card from a news-list response as decoded by Moshi: the news items in data together
 * with thirteen other fields, each mapped from the key given in its @Json annotation. Every
 * property is nullable and has no default, so a missing key yields null rather than a failure, and
 * the generated ListCardDataJsonAdapter must supply every constructor argument.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ListCardData(
    @Json(name = "data")
    val `data`: List<XhnRmtNewsItem>?,
    @Json(name = "class_id")
    val classId: List<Any>?,
    @Json(name = "data_type")
    val dataType: Int?,
    @Json(name = "hotnews_icon")
    val hotnewsIcon: String?,
    @Json(name = "isLoadMore")
    val isLoadMore: String?,
    @Json(name = "module_id")
    val moduleId: String?,
    @Json(name = "more_url")
    val moreUrl: String?,
    @Json(name = "show_class")
    val showClass: Int?,
    @Json(name = "show_num")
    val showNum: Int?,
    @Json(name = "title_icon")
    val titleIcon: String?,
    @Json(name = "ui_type")
    val uiType: String?,
    @Json(name = "group_id")
    val groupId: List<String>?,
    @Json(name = "scheme")
    val scheme: String?,
    @Json(name = "class_type")
    val classType: String?
) {
    companion object {
        const val stability = 8
    }
}
