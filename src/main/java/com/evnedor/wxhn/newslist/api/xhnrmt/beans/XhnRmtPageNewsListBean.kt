package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A page's news list; read by XhnRmtPageNewsListBeanJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class XhnRmtPageNewsListBean(
    @Json(name = "data")
    val data: BaseBeanData?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "request_time")
    val requestTime: Long?,
    @Json(name = "state_code")
    val stateCode: Int?
)
