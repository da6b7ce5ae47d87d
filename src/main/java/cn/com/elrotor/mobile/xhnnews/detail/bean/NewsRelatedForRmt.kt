/*
 * Response whose "data" key holds a nullable XhnRmtNewsItem list; the other fields its adapter
 * sets come from VocBaseResponse.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import cn.com.elrotor.network.base.VocBaseResponse
import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsRelatedForRmt(
    @Json(name = "data")
    val data: List<XhnRmtNewsItem>?,
) : VocBaseResponse()
