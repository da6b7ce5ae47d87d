/*
 * Holds one page of news items with its paging counts; every field is nullable, so the adapter
 * leaves a missing key as null.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class CollectionVideoNews(
  @Json(name = "total")
  val total: Int?,

  @Json(name = "per_page")
  val per_page: Int?,

  @Json(name = "last_page")
  val last_page: Int?,

  @Json(name = "data")
  val data: List<XhnRmtNewsItem>?,
)
