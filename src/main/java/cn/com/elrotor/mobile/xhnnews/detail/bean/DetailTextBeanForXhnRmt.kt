package cn.com.elrotor.mobile.xhnnews.detail.bean

import cn.com.elrotor.network.base.VocBaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer of the news text request.
 */
@JsonClass(generateAdapter = true)
data class DetailTextBeanForXhnRmt(
    @Json(name = "data")
    val data: DetailTextData?,
) : VocBaseResponse()
