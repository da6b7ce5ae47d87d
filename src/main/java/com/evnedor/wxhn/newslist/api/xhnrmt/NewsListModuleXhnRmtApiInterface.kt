package com.evnedor.wxhn.newslist.api.xhnrmt

import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.network.apiresponse.NetworkResponse
import com.evnedor.wxhn.newslist.airefreshnewslist.AiRefreshBean
import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtNewsListBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The media platform's news lists.
 */
interface NewsListModuleXhnRmtApiInterface {
    @GET("editor/list")
    suspend fun getEditorList(
        @Query("page") page: String,
        @Query("time") time: String,
        @Query("type") type: String
    ): NetworkResponse<XhnRmtNewsListBean>

    @GET("zhuanti/list")
    suspend fun getZhuantiList(
        @Query("appid") appId: String?,
        @Query("class_id") classId: String,
        @Query("page") page: String
    ): NetworkResponse<XhnRmtNewsListBean>

    /** The recommended modules of a channel, a new page each time; readIds: the articles read (comma-separated). */
    @GET("news/airefresh")
    suspend fun getAiRefreshList(
        @Query("class_id") classId: String?,
        @Query("page") page: String,
        @Query("read_did") readIds: String
    ): NetworkResponse<AiRefreshBean>

    /** A column's news, a page at a time, in data.value. */
    @GET("news/list")
    fun getNewsList(@Query("class_id") classId: String?, @Query("page") page: String): Observable<NewsListBean>

    /** 我的收藏: the user's favourites (v4/user/set_store), newest first, a page at a time, in data.value. */
    @FormUrlEncoded
    @POST("v4/user/store_list")
    fun getStoreList(@Field("oauth_token") oauthToken: String?, @Field("page") page: String): Observable<NewsListBean>

    /** 阅读历史: the articles whose ids the 推荐 requests carried, newest first, a page at a time, in data.value. */
    @GET("news/read_history")
    fun getReadHistoryList(@Query("page") page: String): Observable<NewsListBean>

    @FormUrlEncoded
    @POST("video/zan")
    fun videoZan(@FieldMap map: Map<String, String>): Observable<BaseBean>

    /**
     * 新闻详情
     */
    @GET("v4/news/detail")
    fun getNewsDetail(@QueryMap map: MutableMap<String, String?>): Observable<BaseBean>
}
