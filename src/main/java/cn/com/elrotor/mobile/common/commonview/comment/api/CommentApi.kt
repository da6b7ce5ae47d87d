package cn.com.elrotor.mobile.common.commonview.comment.api

import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import io.reactivex.Observer

/**
 * The comment lists, one page at a time (pages counted from 1).
 */
object CommentApi {
    private fun service() = ApixhncloudApi.getService(CommentApiInterface::class.java)

    private fun params(page: Int, vararg pairs: Pair<String, String>): MutableMap<String, String> =
        ApixhncloudApi.getRequestMap().apply {
            put("page", page.toString())
            putAll(pairs)
        }

    /** 稿件 id 的评论 */
    @JvmStatic
    fun getCommentList(id: String, page: Int, observer: Observer<BaseBean>) {
        service().getCommentList(params(page, "id" to id)).subscribe(observer)
    }

    /** 用户 id 的评论，凭登录用户的 token */
    @JvmStatic
    fun getMyCommentList(id: String, page: Int, observer: Observer<BaseBean>) {
        service().getMyCommentList(
            params(page, "uid" to id, "oauth_token" to SharedPreferencesTools.getUserInfo("oauth_token"))
        ).subscribe(observer)
    }

    @JvmStatic
    fun getBoardCommentList(page: Int, observer: Observer<BaseBean>) {
        service().getBoardCommentList(params(page)).subscribe(observer)
    }

    @JvmStatic
    fun getTopicCommentList(page: Int, observer: Observer<BaseBean>) {
        service().getTopicCommentList(params(page)).subscribe(observer)
    }

    /** 直播 id 的评论 */
    @JvmStatic
    fun getLiveCommentList(id: String, page: Int, observer: Observer<BaseBean>) {
        service().getLiveCommentList(params(page, "id" to id)).subscribe(observer)
    }

    /** 帖子 id 的评论，type 为帖子的类别 */
    @JvmStatic
    fun getPostCommentList(id: String, page: Int, type: String, observer: Observer<BaseBean>) {
        service().getPostCommentList(params(page, "id" to id, "type" to type)).subscribe(observer)
    }
}
