/*
 * Holds one recommendation block: display settings such as scheme, show_num and isShowMore, plus
 * the list of recommended items. Every field is nullable, so absent keys are accepted.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class XinHuNanHaoRecommendData(
    @Json(name = "scheme")
    val scheme: String?,
    @Json(name = "class_id")
    val classId: List<Any?>?,
    @Json(name = "show_num")
    val showNum: Int?,
    @Json(name = "class_type")
    val class_type: String?,
    @Json(name = "isShowMore")
    val isShowMore: String?,
    @Json(name = "data")
    val data: List<XinHuNanHaoRecommendItem>?
)
