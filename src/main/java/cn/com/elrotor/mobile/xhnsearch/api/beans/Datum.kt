package cn.com.elrotor.mobile.xhnsearch.api.beans

import com.squareup.moshi.Json

/**
 * One entry of the square block.
 */
data class Datum(
    @Json(name = "pic") val pic: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "scheme") val scheme: String?,
)
