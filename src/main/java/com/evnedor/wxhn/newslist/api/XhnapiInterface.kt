/*
 * Retrofit GET endpoints returning RxJava Observables of the parsed body. getHuatiNews needs
 * classid and page as non-null strings, while deviceid, time and hash are left out of the query
 * when null.
 */
package com.evnedor.wxhn.newslist.api

import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.common.beans.NewsListBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The Xinhunan API's news lists (its requests are signed: deviceid, time, hash).
 */
interface XhnapiInterface {
    @GET("huati/news")
    fun getHuatiNews(
        @Query("classid") classId: String,
        @Query("page") page: String,
        @Query("deviceid") deviceId: String?,
        @Query("time") time: String?,
        @Query("hash") hash: String?
    ): Observable<NewsListBean>

    @GET("video/playcount")
    fun videoPlayCount(@QueryMap map: Map<String, String>): Observable<BaseBean>
}
