package com.evnedor.wxhn.newslist.recommendedVideos

import cn.com.elrotor.network.apiresponse.NetworkResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The videos recommended with an article, from either server.
 */
interface RecommendedVideoApiInterface {
    /**
     * 媒体平台：稿件的推荐视频（第一页带上稿件本身）
     */
    @GET("v4/news/recommend_video")
    suspend fun getRecommendedVideos(
        @Query("tid") tid: String?,
        @Query("appid") appid: String?,
        @Query("page") page: String,
    ): NetworkResponse<RecommendedVideoBeanForXhnRmt>

    /**
     * 云平台：栏目下稿件的推荐视频
     */
    @GET("news/recommend_video")
    fun getCloudRecommendedVideos(@QueryMap map: MutableMap<String, String>): Observable<RecommendedVideoBean>
}
