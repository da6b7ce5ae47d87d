/*
 * Leader list response; data is null, not empty, when the key is absent or null.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng.api

import cn.com.elrotor.network.base.VocBaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class XhnRmtLeaderListBean(
    @Json(name = "data")
    val data: List<XhnRmtLeader>?,
) : VocBaseResponse()
