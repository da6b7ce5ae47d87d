package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.models

import cn.com.elrotor.network.base.VocBaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response of the XiangWen channel home request.
 */
@JsonClass(generateAdapter = true)
data class XiangWenChannelHomeBean (

    @Json(name = "data")
    val data: Data?
) : VocBaseResponse() {

}
