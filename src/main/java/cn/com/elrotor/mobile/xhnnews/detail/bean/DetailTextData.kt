/*
 * Moshi model of the news text: class id, content, id and title, each null when absent from the
 * JSON.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetailTextData(
    @Json(name = "ClassID")
    val classID: Int?,
    @Json(name = "Content")
    val content: String?,
    @Json(name = "ID")
    val id: Int?,
    @Json(name = "title")
    val title: String?,
)
