/*
 * Response model for the AI refresh news list; it adds a nullable data payload to the shared
 * response fields.
 */
package com.evnedor.wxhn.newslist.airefreshnewslist

import cn.com.elrotor.network.base.VocBaseResponse
import com.evnedor.wxhn.newslist.api.xhnrmt.beans.BaseBeanData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AiRefreshBean(
  @Json(name = "data")
  val data: BaseBeanData?
) :
    VocBaseResponse()
