package cn.com.elrotor.mobile.xhnsearch.api.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, since RecommendJsonAdapter builds a bean with missing keys through
 * the constructor that fills in defaults.
 */
@JsonClass(generateAdapter = true)
data class Recommend(
    @Json(name = "pic") val pic: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "publish_time") val publishTime: String? = null,
    @Json(name = "class_name") val className: String? = null,
    @Json(name = "scheme") val scheme: String? = null,
    @Json(name = "from") val from: String? = null,
)
