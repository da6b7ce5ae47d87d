/*
 * Moshi-generated model of a video-collection answer: a flag, the collection's record and its
 * news, each null when its key is absent.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionVideo(
    @Json(name = "is_collection")
    val isCollection: Boolean?,
    @Json(name = "collection")
    val collection: CollectionVideoData?,
    @Json(name = "news")
    val news: CollectionVideoNews?
)
