package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import cn.com.elrotor.network.base.VocBaseResponse
import com.squareup.moshi.Json

/**
 * A news-list answer of the media platform: one page of news, with the special topic's head when
 * the list is one.
 */
data class XhnRmtNewsListBean(
    @Json(name = "data")
    val data: XhnRmtNewsListData?
) : VocBaseResponse()

data class XhnRmtNewsListData(
    @Json(name = "news_list")
    val newsList: List<XhnRmtNewsItem>?,
    @Json(name = "last_id")
    val lastId: Any?,
    @Json(name = "zhuanti_info")
    val zhuantiInfo: ZhuantiInfo?
)

/**
 * A special topic's head: its title and picture.
 */
data class ZhuantiInfo(
    @Json(name = "title")
    val title: String?,
    @Json(name = "image_url")
    val imageUrl: String?
)
