/*
 * Moshi model for a channel response with four nullable sections, each read from its same-named
 * JSON key.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "lunbotu")
    val lunbotu: Lunbotu?,
    @Json(name = "menu")
    val menu: List<Menu?>?,
    @Json(name = "shipin")
    val shipin: Shipin?,
    @Json(name = "toutiao")
    val toutiao: Toutiao?
)
