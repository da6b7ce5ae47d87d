package cn.com.elrotor.loginutil.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A user's personal page.
 */
@JsonClass(generateAdapter = true)
data class PersonalData(
    @Json(name = "uid")
    val uid: String?,
    @Json(name = "photo")
    val photo: String?,
    @Json(name = "username")
    val username: String?,
    @Json(name = "comment_number")
    val commentNumber: String?,
    @Json(name = "media_number")
    val mediaNumber: String?,
)
