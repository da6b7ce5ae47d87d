/*
 * Declares Retrofit endpoints for a news item and its comments. Updating news data and posting an
 * action such as a like send form-encoded field maps, while the detail, comment list and reply
 * list requests turn a query map into URL parameters. Each call returns an RxJava Observable, so
 * the request runs only once something subscribes, and the caller supplies every map key.
 */
package cn.com.elrotor.mobile.xhnnews.detail.api

import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.CommentBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.ReplyBean

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

interface XhnapiNewsDetailApiInterface {

    /**
     * 更新新闻数据
     */
    @PUT("comment/newsupdate")
    @FormUrlEncoded
    fun updateNewsComment(@FieldMap map : MutableMap<String, String>):Observable<BaseBean>

    /**
     * 新闻详情
     */
    @GET("news/detail")
    fun getNewsDetail(@QueryMap map: MutableMap<String, String?>): Observable<BaseBean>

    /**
     * 新闻的评论列表
     */
    @GET("comment/list")
    fun getCommentList(@QueryMap map: MutableMap<String, String>): Observable<CommentBean>

    /**
     * 一条评论的回复列表
     */
    @GET("comment/childlist")
    fun getChildCommentList(@QueryMap map: MutableMap<String, String>): Observable<ReplyBean>

    /**
     * 对新闻的操作（点赞等）
     */
    @POST("comment/newsaction")
    @FormUrlEncoded
    fun postNewsAction(@FieldMap map: MutableMap<String, String>): Observable<BaseBean>
}
