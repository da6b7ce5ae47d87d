/*
 * Retrofit service for the cloud news detail request.
 */
package cn.com.elrotor.mobile.xhnnews.detail.api

import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailPackage

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The cloud platform's news detail.
 */
interface XhnApiCloudNewsDetailApiInterface {
    /**
     * Each map entry becomes a query parameter of GET news/content.
     */
    @GET("news/content")
    fun getNewsDetail(@QueryMap map: MutableMap<String, String?>): Observable<NewsDetailPackage>
}
