/*
 * Wraps the recommend-item list found under the JSON key data; the list may be missing or null.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans

import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XinHuNanHaoRecommendItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data (
    @Json(name = "data")
    val data: List<XinHuNanHaoRecommendItem>?
)
