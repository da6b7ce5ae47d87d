/*
 * One page of followed accounts, with the totals kept as the strings the server sends.
 */
package cn.com.elrotor.loginutil.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalFollow(
    @Json(name = "total")
    val total: String?,
    @Json(name = "totalpages")
    val totalpages: String?,
    @Json(name = "data")
    val data: List<PersonalFollowData>?,
)
