package cn.com.elrotor.mobile.common.commonview.comment.api

import cn.com.elrotor.mobile.common.basicdata.comment.XiangWenCommentBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.CommentBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.MyCommentBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The comment lists of the cloud platform.
 */
interface CommentApiInterface {
    /** 稿件的评论（热门与最新） */
    @GET("comment/list")
    fun getCommentList(@QueryMap map: MutableMap<String, String>): Observable<CommentBean>

    /** 我的评论 */
    @GET("comment/mylist")
    fun getMyCommentList(@QueryMap map: MutableMap<String, String>): Observable<MyCommentBean>

    /** 留言板 */
    @GET("comment/board")
    fun getBoardCommentList(@QueryMap map: MutableMap<String, String>): Observable<CommentBean>

    /** 话题 */
    @GET("comment/topic")
    fun getTopicCommentList(@QueryMap map: MutableMap<String, String>): Observable<CommentBean>

    /** 直播 */
    @GET("comment/live")
    fun getLiveCommentList(@QueryMap map: MutableMap<String, String>): Observable<CommentBean>

    /** 帖子（湘问） */
    @GET("comment/post")
    fun getPostCommentList(@QueryMap map: MutableMap<String, String>): Observable<XiangWenCommentBean>
}
