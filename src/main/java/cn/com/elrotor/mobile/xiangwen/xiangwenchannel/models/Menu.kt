/*
 * Holds one menu entry, each property read from the snake_case JSON key named in its @Json
 * annotation. Every property is nullable, so an absent key gives null.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Menu(
    @Json(name = "class_id") val classId: String?,
    @Json(name = "news_type") val newsType: Int?,
    /* 图片链接地址*/
    @Json(name = "picture_url") val pictureUrl: String?,
    @Json(name = "tid") val tid: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "toppic") val toppic: String?,
    /* 点击跳转链接href*/
    @Json(name = "url") val url: String?
)
