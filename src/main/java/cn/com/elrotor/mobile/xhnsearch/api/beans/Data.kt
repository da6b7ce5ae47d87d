package cn.com.elrotor.mobile.xhnsearch.api.beans

import com.squareup.moshi.Json

/**
 * The services, activities and topics a search found.
 */
data class Data(
    @Json(name = "service") val service: List<Recommend>?,
    @Json(name = "activity") val activity: List<Recommend>?,
    @Json(name = "zhuanti") val zhuanti: List<Recommend>?,
)
