/*
 * Response bean built on VocBaseResponse that adds a nullable data payload of
 * XinHuNanHaoPersonalPageData.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans

import cn.com.elrotor.network.base.VocBaseResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class XinHuNanHaoPersonalPageBean(@Json(name = "data") val data: XinHuNanHaoPersonalPageData?): VocBaseResponse() ;
