/*
 * Holds one personal page read from JSON. Every field is a nullable String under the same key
 * name, so counts such as fans, supports and news_nums and the is_focus flag all arrive as text,
 * and any key the payload omits is null.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi finds this type's adapter by appending JsonAdapter to the class name, so renaming either
 * class breaks that lookup.
 */
@JsonClass(generateAdapter = true)
data class XinHuNanHaoPersonalPageData(
    @Json(name = "account_name")
    val account_name: String?,

    /**
     * 账号id
     */
    @Json(name = "account_id")
    val account_id: String?,

    @Json(name = "avatar")
    val avatar: String?,

    /**
     * 用户IP
     */
    @Json(name = "ip")
    val ip: String?,

    @Json(name = "bgimage")
    val bgimage: String?,

    /**
     * 用户简介
     */
    @Json(name = "desc")
    val desc: String?,

    @Json(name = "certificate_name")
    val certificate_name: String?,
    @Json(name = "share_url")
    val share_url: String?,

    @Json(name = "fans")
    val fans: String?,

    @Json(name = "is_focus")
    val is_focus: String?,

    @Json(name = "supports")
    val supports: String?,

    @Json(name = "news_nums")
    val news_nums: String?
)
