/*
 * Wraps one nullable CollectionVideo read from the JSON key "data".
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class XhnRmtCollectionVideoData(
    @param:Json(name = "data") val data: CollectionVideo?,
)
