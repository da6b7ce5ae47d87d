package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.Json

/**
 * The page content of a news-list answer: its modules in order.
 */
data class BaseBeanData(
    @Json(name = "list")
    val list: List<Module>?
)
