/*
 * RxJava Retrofit declarations. Every parameter is a query string, so page numbers are sent as
 * text. Each request starts only when its Observable is subscribed.
 */
package cn.com.elrotor.mobile.xiangwen.api

import cn.com.elrotor.mobile.xiangwen.api.beans.ReporterActionBean
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenHomeBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The complaints server (TsApi): complaints the user follows, reporters' follow-ups, search.
 */
interface XiangWenApiInterface {
    /**
     * A null oauth token is left out of the query, as Retrofit does with null query values.
     */
    @GET("complaint/followed")
    fun getMyFollowedComplaintList(
        @Query("page") page: String,
        @Query("time") time: String,
        @Query("oauth_token") oauthToken: String?
    ): Observable<XiangWenHomeBean>

    @GET("complaint/reporter_actions")
    fun getReporterActionList(
        @Query("type") type: String,
        @Query("page") page: String,
        @Query("oauth_token") oauthToken: String?
    ): Observable<ReporterActionBean>

    /**
     * Search results reuse XiangWenHomeBean, the same page shape as the followed list.
     */
    @GET("complaint/search")
    fun searchComplaint(
        @Query("keyword") keyword: String?,
        @Query("page") page: String
    ): Observable<XiangWenHomeBean>
}
