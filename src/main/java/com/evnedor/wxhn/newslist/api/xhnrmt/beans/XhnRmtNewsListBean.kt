package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import cn.com.elrotor.network.base.VocBaseResponse
import com.squareup.moshi.Json

/**
 * A plain news list of the media platform (push list, editor list, media news).
 */
data class XhnRmtNewsListBean(
    @Json(name = "data")
    val data: XhnRmtNewsListData?,
) : VocBaseResponse()

data class XhnRmtNewsListData(
    @Json(name = "list")
    val newsList: List<XhnRmtNewsItem>?,
)
