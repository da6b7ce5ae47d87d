/*
 * Holds live-stream details that Moshi decodes from the cover, live_status, live_stream and
 * live_ui_type keys; all four are nullable, so absent keys become null.
 */
package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class Live(
    @Json(name = "cover")
    val cover: String?,
    @Json(name = "live_status")
    val liveStatus: Int?,
    @Json(name = "live_stream")
    val liveStream: String?,
    @Json(name = "live_ui_type")
    val liveUiType: Int?
) {
    companion object {
        const val stability = 0
    }
}
