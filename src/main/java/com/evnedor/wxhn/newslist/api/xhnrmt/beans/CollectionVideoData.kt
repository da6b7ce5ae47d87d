package com.evnedor.wxhn.newslist.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A video collection's own record.
 */
@JsonClass(generateAdapter = true)
data class CollectionVideoData(
    @Json(name = "id")
    val id: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "PicUrl")
    val picUrl: String?,
    @Json(name = "IP")
    val IP: Int?,
    @Json(name = "PV")
    val PV: Int?,
    @Json(name = "IsChecked")
    val isChecked: Int?,
    @Json(name = "EditorID")
    val editorID: Int?,
    @Json(name = "Editor")
    val editor: String?,
    @Json(name = "orders")
    val orders: Int?,
    @Json(name = "pubtime")
    val pubtime: String?,
    @Json(name = "addtime")
    val addtime: String?,
    @Json(name = "show_type")
    val showType: Int?,
    @Json(name = "org_id")
    val orgId: Int?,
    @Json(name = "newsid")
    val newsid: String?,
    @Json(name = "module")
    val module: String?,
    @Json(name = "Arttype")
    val arttype: Int?,
    @Json(name = "is_leader")
    val isLeader: Int?,
    @Json(name = "leader_id")
    val leaderId: Int?,
    @Json(name = "leader_name")
    val leaderName: String?,
    @Json(name = "leader_level")
    val leaderLevel: Int?,
    @Json(name = "is_custom")
    val isCustom: Int?,
    @Json(name = "custom_style")
    val customStyle: String?,
    @Json(name = "lanmustyle")
    val lanmustyle: Int?,
    @Json(name = "cate_dispaly")
    val cateDispaly: Int?,
    @Json(name = "listtype")
    val listtype: Int?,
    @Json(name = "listshoworder")
    val listshoworder: Int?,
    @Json(name = "editor_dept_id")
    val editorDeptId: Int?,
    @Json(name = "upvote")
    val upvote: Int?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "share_desc")
    val shareDesc: String?,
    @Json(name = "share_img")
    val shareImg: String?
)
