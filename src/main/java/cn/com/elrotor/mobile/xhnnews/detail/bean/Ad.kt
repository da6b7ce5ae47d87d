/*
 * One advertisement entry; Moshi fills id, picture and url from same-named JSON keys, and any of
 * them may be null.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import cn.com.elrotor.mobile.common.utils.NotProguard

import com.squareup.moshi.Json

@NotProguard
data class Ad(
	@Json(name = "id") val id: String?,
	@Json(name = "picture") val picture: String?,
	@Json(name = "url") val url: String?
)
