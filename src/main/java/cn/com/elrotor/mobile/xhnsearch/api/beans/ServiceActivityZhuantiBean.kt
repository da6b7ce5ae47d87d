/*
 * Puts a Data of services, activities and topics inside the common VocBaseResponse envelope.
 */
package cn.com.elrotor.mobile.xhnsearch.api.beans

import cn.com.elrotor.network.base.VocBaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceActivityZhuantiBean(
    @Json(name = "data") val data: Data?,
) : VocBaseResponse()
