/*
 * Holds one menu entry whose JSON keys differ from the property names; every property is nullable,
 * so any absent key becomes null.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuForXhnRmt(
    @Json(name = "ClassID")
    val classID: String?,
    @Json(name = "ID")
    val iD: String?,
    @Json(name = "IsAtlas")
    val isAtlas: Int?,
    @Json(name = "pic")
    val pic: String?,
    @Json(name = "Title")
    val title: String?,
    @Json(name = "toppic")
    val toppic: String?,
    @Json(name = "Url")
    val url: String?
)
