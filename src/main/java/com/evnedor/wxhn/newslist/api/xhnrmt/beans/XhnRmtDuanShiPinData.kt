package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.Json

/**
 * classId is List<Any>, so Moshi decodes JSON numbers in it as Double. It has no hand-written
 * adapter, so Moshi reads it by reflection.
 */
data class XhnRmtDuanShiPinData(
    @param:Json(name = "data") val data: List<DuanShiPinData>?,
    @param:Json(name = "class_id") val classId: List<Any>?,
    @param:Json(name = "show_num") val showNum: Int?,
    @param:Json(name = "scheme") val scheme: String?,
)
