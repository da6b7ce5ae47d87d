package cn.com.elrotor.mobile.xhnsearch.api.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both properties have defaults, since SquareJsonAdapter builds a bean with missing keys through
 * the constructor that fills in defaults.
 */
@JsonClass(generateAdapter = true)
data class Square(
    @Json(name = "data") val data: List<Datum>? = null,
    @Json(name = "more") val more: String? = null,
)
