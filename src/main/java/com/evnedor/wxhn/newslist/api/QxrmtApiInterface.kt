/*
 * Retrofit endpoints, each answering with an RxJava Observable that emits the parsed body once the
 * call is subscribed. The GET methods put their arguments in the query string, and Retrofit leaves
 * out any nullable argument that is passed as null. The POST methods send their map as url-encoded
 * form fields. Paths are relative, so they resolve against the base URL of the Retrofit instance
 * that builds this interface.
 */
package com.evnedor.wxhn.newslist.api

import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.common.beans.NewsListBean
import com.evnedor.wxhn.newslist.basenewslist.views.banner.models.BannerListBean
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The cloud server's news lists.
 */
interface QxrmtApiInterface {
    @GET("news/list")
    fun getNewsList(
        @Query("appid") appId: String?,
        @Query("classids") classIds: String?,
        @Query("classid") classId: String?,
        @Query("page") page: String,
        @Query("lasttime") lastTime: String?,
        @Query("from") from: String
    ): Observable<NewsListBean>

    /**
     * Takes the same six query parameters as getNewsList and parses into the same NewsListBean;
     * only the path differs.
     */
    @GET("news/benlist")
    fun getBenShiPinNewsList(
        @Query("appid") appId: String?,
        @Query("classids") classIds: String?,
        @Query("classid") classId: String?,
        @Query("page") page: String,
        @Query("lasttime") lastTime: String?,
        @Query("from") from: String
    ): Observable<NewsListBean>

    @GET("compilation/news")
    fun getCompilationNews(@Query("appid") appId: String?, @Query("topic_id") topicId: String?): Observable<NewsListBean>

    /**
     * Paged like the news lists, with page_size sent as a string beside page.
     */
    @GET("video/livelist")
    fun getVideoLiveNews(
        @Query("appid") appId: String?,
        @Query("topic_id") topicId: String?,
        @Query("topic_id_two") topicIdTwo: String?,
        @Query("page") page: String,
        @Query("search_key") searchKey: String?,
        @Query("from") from: String,
        @Query("page_size") pageSize: String
    ): Observable<NewsListBean>

    @GET("banner/list")
    fun getBanner(
        @Query("appid") appId: String?,
        @Query("banner_id") bannerId: String?,
        @Query("siteid") siteId: String?,
        @Query("banner_type") bannerType: String?
    ): Observable<BannerListBean>

    /**
     * Every entry of map becomes one query parameter, and the answer is read only as a BaseBean.
     */
    @GET("video/hits")
    fun videoHits(@QueryMap map: Map<String, String>): Observable<BaseBean>

    @FormUrlEncoded
    @POST("compilation/zan")
    fun compilationZan(@FieldMap map: Map<String, String>): Observable<BaseBean>

    @FormUrlEncoded
    @POST("news/zan")
    fun newsZan(@FieldMap map: Map<String, String>): Observable<BaseBean>
}
