package cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans

import cn.com.elrotor.network.base.VocBaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The accounts the user follows.
 */
@JsonClass(generateAdapter = true)
data class XinHuNanHaoFocusListBean(
    @Json(name = "data")
    val data: Data?,
) : VocBaseResponse()
