/*
 * Moshi-parsed answer to the channels request: the channel list read from "data", next to the
 * fields of VocBaseResponse.
 */
package cn.com.elrotor.mobile.xhnmedia.video.xhnrmt

import cn.com.elrotor.network.base.VocBaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class XhnRmtVideoChannelsBean(
    @Json(name = "data")
    val data: List<XhnRmtVideoChannel>?,
) : VocBaseResponse()
