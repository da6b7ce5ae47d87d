/*
 * Response carrying one leader's resume in data, which is null when absent.
 */
package cn.com.elrotor.mobile.xhnnews.api.xhnrmt

import cn.com.elrotor.network.base.VocBaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class XhnRmtLeaderResumeBean(
    @Json(name = "data")
    val data: Data?,
) : VocBaseResponse()
